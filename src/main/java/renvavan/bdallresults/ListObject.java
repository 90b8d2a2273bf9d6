/*
 * Holds one mutable text value, empty until setAll is called and read back unchanged by getAll.
 */
package renvavan.bdallresults;

/**
 * One Spinner entry: the label that SpinerAdapter shows.
 */
public class ListObject {
    private String all = "";

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
