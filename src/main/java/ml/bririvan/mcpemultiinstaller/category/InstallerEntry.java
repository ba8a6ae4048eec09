package ml.bririvan.mcpemultiinstaller.category;

/**
 * Holds one installer download: title, description, version, URL and an extra string, all set once
 * by the constructor.
 */
public class InstallerEntry {
    String description;
    String downloadUrl;
    String title;
    String version;
    String extra;

    /**
     * Title comes first here, ahead of description, unlike the field order.
     */
    public InstallerEntry(String title,String description,String downloadUrl,String version,String extra){
        this.description = description;
        this.downloadUrl = downloadUrl;
        this.title = title;
        this.version = version;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getExtra() {
        return extra;
    }
}
