/*
 * Serves a small survey page: GET renders a form asking for a name and one of three choices,
 * followed by every answer collected so far, and POST records a submitted answer with the client
 * address and a timestamp, then shows a confirmation page whose button leads back. Answers live in
 * a static in-memory list that both handlers share.
 */
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MyServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Static, so one list is shared by every request and servlet instance; doPost appends to it
	 * and doGet prints it in insertion order.
	 */
	private static ArrayList<Data> dataList = new ArrayList<Data>();
	
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		resp.getWriter().println(
				"<html>" +
					"<body>" +
						"<form method=\"post\"> What is your name? <input type=\"text\" name=\"name\"/><br>" +
						"What's your choice:<br>" +
						"<input type=\"radio\" name=\"answer\" value=\"Milk\" checked> Milk<br>" +
						"<input type=\"radio\" name=\"answer\" value=\"Butter\"> Butter<br>" +
						"<input type=\"radio\" name=\"answer\" value=\"Cheese\"> Cheese<br>" +
						"<input type=\"submit\" value=\"OK\"/>" +
						"</form>" +
						"Answers: <br> ");
		// Name and choice come straight from the submitted form, so they are escaped before being
		// written into the page.
		for (Data data : dataList) {
			resp.getWriter().println(
					"name: " + escapeHtml(data.getName()) +
					"; choice: " + escapeHtml(data.getChoice()) +
					"; ip: " + data.getIp() +
					"; date: " + data.getDate() + "<br>");
		} 
		resp.getWriter().println("</body></html>");
	}
	
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		String name = req.getParameter("name");
		resp.getWriter().println("<html><body><form>");
		// Only a non-empty name creates a record; an empty or absent name leaves the list
		// unchanged.
		if (name == null || name.equals("")) {
			resp.getWriter().println("dude, you forgot the name!");
		} else {
			resp.getWriter().println("thanks for stuff or so!");
			Data data = new Data(req.getParameter("name"), req.getParameter("answer"), req.getRemoteAddr(), new Date().toString());
			dataList.add(data);
		}
		// The form has no action or method, so the back button sends a GET to the same URL and
		// shows the survey again.
		resp.getWriter().println("<br><input type=\"submit\" value=\"back\">" +
				"</form></body></html>");
		
	}

	/**
	 * Ampersands are replaced first so the entities produced by later replacements are not escaped
	 * twice, e.g. "<a>" becomes "&lt;a&gt;"; null passes through unchanged.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

}
