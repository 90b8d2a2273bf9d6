/*
 * Holds one list row: an icon resource id, two display strings and three string parts that
 * Contentview copies into WebviewDetails's static fields when the row is tapped.
 */
package renvavan.bdallresults;

public class EntryItem {
    private String bdmedicen = "";
    private String enmedicen = "";
    private int icon = 0;
    private String datastring = "";
    private String generic = "";
    private String morestring = "";
    /**
     * The constructor takes the parts in the order generic, morestring, datastring, which differs
     * from the field order, so callers must pass them in that order. It sets every field to the
     * value passed, replacing the "" and 0 defaults.
     */
    public EntryItem(int icon,String bdmedicen, String enmedicen,String generic, String morestring, String datastring) {

        this.bdmedicen =bdmedicen;
        this.enmedicen =enmedicen;
        this.datastring =datastring;
        this.generic =generic;
        this.morestring =morestring;
        this.icon =icon;


    }
    public String getBdmedicen() {
        return bdmedicen;
    }

    public void setBdmedicen(String bdmedicen) {
        this.bdmedicen = bdmedicen;
    }

    public String getEnmedicen() {
        return enmedicen;
    }

    public void setEnmedicen(String enmedicen) {
        this.enmedicen = enmedicen;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
    public String getDatastring() {
        return datastring;
    }
    public void setDatastring(String datastring) {
        this.datastring = datastring;
    }


    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String generic) {
        this.generic = generic;
    }

    public String getMorestring() {
        return morestring;
    }

    public void setMorestring(String morestring) {
        this.morestring = morestring;
    }
}
