/*
 * Loads the dispatcher XML configuration into a Spring web context and drives it through MockMvc.
 * The address test saves three entries, rewrites one by id, removes another and checks that an
 * invalid form is shown again, then reads one entry and the full list. The book test posts the
 * form once with valid values, checking the forwarded result page, and once with a blank title to
 * trigger validation.
 */
package lab7.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import lab7.model.Address;
import lab7.model.Book;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/dispatcher-servlet.xml")
public class WebTest {

	@Autowired
	private WebApplicationContext context;

	private MockMvc mvc;

	@Before
	public void setUp() {
		// Rebuilt before each test, but the context and whatever it stores can be cached by the
		// Spring test framework and shared between tests.
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	/**
	 * Posts the add form with a fixed street and city. An id is sent only when one is passed,
	 * which makes the request edit that entry, and every save must end in a redirect to the list.
	 */
	private void save(String name, String... id) throws Exception {
		MockHttpServletRequestBuilder request = post("/addresses/add").param("name", name).param("street", "Main St").param("city", "Bonn");
		if (id.length > 0) {
			request.param("id", id);
		}
		mvc.perform(request).andExpect(redirectedUrl("/addresses"));
	}

	private Object modelOf(String attribute, MvcResult result) {
		return result.getModelAndView().getModel().get(attribute);
	}

	@Test
	public void addressBook() throws Exception {
		save("Ann");
		save("Bob");
		save("Cid");
		// Ann was saved first and got id 0, so this renames her instead of adding a fourth entry.
		save("Ann B", "0");
		// Removes Bob (id 1), which leaves ids 0 and 2.
		mvc.perform(get("/addresses/remove").param("id", "1")).andExpect(redirectedUrl("/addresses"));
		// The empty name fails @NotBlank, so the form view comes back with a name field error and
		// no redirect.
		mvc.perform(post("/addresses/add").param("name", "").param("street", "x").param("city", "y"))
				.andExpect(view().name("addressForm")).andExpect(model().attributeHasFieldErrors("address", "name"));
		Address cid = (Address) modelOf("address", mvc.perform(get("/addresses/address").param("id", "2")).andReturn());
		assertEquals("Cid", cid.getName());
		List<?> list = (List<?>) modelOf("addresses", mvc.perform(get("/addresses")).andExpect(view().name("addresses")).andReturn());
		assertEquals(2, list.size());
		// What remains is listed in id order: Ann B (0), then Cid (2).
		assertEquals("Ann B", ((Address) list.get(0)).getName());
		// Address does not override equals, so this passes only if the list holds the same object
		// that the single-entry view returned.
		assertEquals(cid, list.get(1));
	}

	@Test
	public void bookForm() throws Exception {
		// A valid book is forwarded to the result JSP, and the Book bound into the model carries
		// the posted values.
		Book book = (Book) modelOf("book", mvc.perform(post("/book.html").param("title", "Dune").param("author", "Herbert"))
				.andExpect(forwardedUrl("/WEB-INF/views/bookResult.jsp")).andReturn());
		assertEquals("Dune", book.getTitle());
		assertEquals("Herbert", book.getAuthor());
		// The blank title fails validation, so the form view is returned with an error on title.
		mvc.perform(post("/book.html").param("title", "").param("author", "Herbert"))
				.andExpect(view().name("bookForm")).andExpect(model().attributeHasFieldErrors("book", "title"));
	}
}
