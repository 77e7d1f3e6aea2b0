/*
 * Spring MVC controller for /book.html: GET shows the book form backed by an empty Book, and POST
 * validates the submitted Book, re-rendering the form on errors or otherwise passing the book to
 * the result view. Nothing is kept between requests.
 */
package lab7.web;

import javax.validation.Valid;

import lab7.model.Book;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/book.html")
public class BookFormController {

	@RequestMapping(method = { RequestMethod.GET })
	public ModelAndView showForm() {

		ModelAndView mv = new ModelAndView();
		mv.setViewName("bookForm");

		Book book = new Book();
		mv.addObject("book", book);
		return mv;
	}

	@RequestMapping(method = { RequestMethod.POST })
	public String processForm(@Valid @ModelAttribute("book") Book book,
			BindingResult result, Model model) {

		// BindingResult must directly follow the validated parameter so Spring hands errors to
		// this method instead of throwing.
		if (result.hasErrors()) {
			return "bookForm";
		}
		model.addAttribute("book", book);
		return "bookResult";
	}
}
