package ml.bririvan.mcpemultiinstaller.category;

/**
 * One category card on the main screen: its name, image resource and the link of its listing.
 */
public class CategoryInfo {
    String name;
    int    imageRes;
    String link;
    /**
     * -1 means no custom text color, as in CategoryItem.
     */
    int    textColor = -1;

    public CategoryInfo(String name, int imageRes, String link) {
        this.name = name;
        this.imageRes = imageRes;
        this.link = link;
    }
}
