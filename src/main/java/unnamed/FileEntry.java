/*
 * Holds one file's name, its display title and a checked flag, with plain getters and setters; the
 * no-argument constructor leaves both strings null and the flag false.
 */
package unnamed;

public class FileEntry {
	public String fileName;
	public String title;
	public boolean checked;

	public FileEntry() {
	}

	public String getTitle() {
		return title;
	}

	public String getFileName() {
		return fileName;
	}

	public boolean isChecked() {
		return checked;
	}

	public FileEntry(String fileName, String title, boolean checked) {
		this.fileName = fileName;
		this.title = title;
		this.checked = checked;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
