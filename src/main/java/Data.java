/**
 * Holds one poll answer as four strings (name, choice, ip and date), set once in the constructor
 * and exposed only through getters with no setters.
 */
public class Data {

	private String name;
	private String choice;
	private String ip;
	private String date;

	public Data(String name, String choice, String ip, String date) {
		this.name = name;
		this.choice = choice;
		this.ip = ip;
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public String getChoice() {
		return choice;
	}

	public String getIp() {
		return ip;
	}

	public String getDate() {
		return date;
	}
}
