/*
 * Holds one card for SearchableCategoryAdapter. The name and tags are matched by its filter, local
 * picks between installing the link and downloading it, and circular picks how the image is
 * scaled.
 */
package ml.bririvan.mcpemultiinstaller.category;

public class CategoryItem {
    String  tags;
    String  name;
    String  link;
    String  imageUrl;
    boolean local;

    boolean circular;
    /**
     * A value of -1 means no custom color; the constructor always overwrites this default with its
     * argument.
     */
    int     textColor = -1;

    public CategoryItem(String link,String name, String tags, String imageUrl, boolean local, int textColor, boolean circular){
        this.name = name;
        this.tags = tags;
        this.link = link;
        this.imageUrl = imageUrl;
        this.local = local;
        this.textColor = textColor;
        this.circular = circular;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTextColor() {
        return textColor;
    }
}
