/*
 * Drives MyServlet directly through Spring's mock request and response. It posts poll answers,
 * then reads the listing with a GET to check the thanks reply, the empty-name refusal, HTML
 * escaping of names, and that only valid answers are listed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class MyServletTest {

	/**
	 * One instance serves every call, so answers posted earlier must still be there when the GET
	 * runs.
	 */
	private MyServlet servlet = new MyServlet();

	private String call(String method, String name, String answer) throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest(method, "/poll");
		req.setParameter("name", name);
		req.setParameter("answer", answer);
		MockHttpServletResponse resp = new MockHttpServletResponse();
		servlet.service(req, resp);
		return resp.getContentAsString();
	}

	@Test
	public void recordsAnswersAndRefusesEmptyName() throws Exception {
		assertTrue(call("POST", "Ann", "Butter").contains("thanks"));
		call("POST", "<b>", "Milk");
		assertTrue(call("POST", "", "Cheese").contains("dude, you forgot the name!"));
		String page = call("GET", null, null);
		// The date part only has to start with word characters, since its exact value changes from
		// run to run.
		assertTrue(page.matches("(?s).*name: Ann; choice: Butter; ip: 127.0.0.1; date: \\w+.*"));
		assertTrue(page.contains("name: &lt;b&gt;; choice: Milk"));
		// Splitting on the ip separator gives one more piece than there are entries, so 3 pieces
		// means the two answers with names were stored and the empty-name one was not.
		assertEquals(3, page.split("; ip: ").length);
	}
}
