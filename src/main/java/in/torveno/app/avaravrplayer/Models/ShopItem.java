package in.torveno.app.avaravrplayer.Models;

/**
 * One product of the shop: its name, image and the address that sells it.
 */
public class ShopItem {

    /**
     * Fields stay null, and the image 0, until set. ShopViewCardDataAdapter reads all three when
     * it binds.
     */
    private String productName;
    private String inURL;
    private int imageResourceID;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getInURL() {
        return inURL;
    }

    public void setInURL(String inURL) {
        this.inURL = inURL;
    }

    public int getImageResourceID() {
        return imageResourceID;
    }

    public void setImageResourceID(int imageResourceID) {
        this.imageResourceID = imageResourceID;
    }
}
