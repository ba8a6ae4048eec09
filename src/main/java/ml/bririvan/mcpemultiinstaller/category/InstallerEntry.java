package ml.bririvan.mcpemultiinstaller.category;

/**
 * Holds one post: its download link, title, description, image link and page link, all set once
 * by the constructor.
 */
public class InstallerEntry {
    String title;
    String description;
    String downloadLink;
    String imageLink;
    String pageLink;

    /**
     * The download link comes first here, ahead of title, unlike the field order.
     */
    public InstallerEntry(String downloadLink,String title,String description,String imageLink,String pageLink){
        this.title = title;
        this.description = description;
        this.downloadLink = downloadLink;
        this.imageLink = imageLink;
        this.pageLink = pageLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getDescription() {
        return description;
    }

    public String getPageLink() {
        return pageLink;
    }
}
