/*
 * Form bean with a title and an author, both of which Bean Validation requires to be non-blank.
 */
package lab7.model;

import javax.validation.constraints.NotBlank;

public class Book {

	@NotBlank
	private String title;

	@NotBlank
	private String author;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}
