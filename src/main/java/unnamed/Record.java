/*
 * Stores six strings describing a book, with plain getters and setters. Nothing checks or
 * normalizes them, so an ISBN with or without hyphens is kept exactly as given.
 */
package unnamed;

public class Record {
	private String Title;
	private String Author;
	private String Publisher ;
	private String ISBN;
	private String Edition ;
	private String Language;
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getAuthor() {
		return Author;
	}
	public void setAuthor(String author) {
		Author = author;
	}
	public String getPublisher() {
		return Publisher;
	}
	public void setPublisher(String publisher) {
		Publisher = publisher;
	}
	public String getISBN() {
		return ISBN;
	}
	/**
	 * The parameter is spelled iSBN, so the assignment without this. still targets the ISBN field.
	 */
	public void setISBN(String iSBN) {
		ISBN = iSBN;
	}
	public String getEdition() {
		return Edition;
	}
	public void setEdition(String edition) {
		Edition = edition;
	}
	public String getLanguage() {
		return Language;
	}
	public void setLanguage(String language) {
		Language = language;
	}

}
