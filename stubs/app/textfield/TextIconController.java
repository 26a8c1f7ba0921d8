// Stand-in for a Material text-field end-icon internal (not public in the library); members called only.
package app.textfield;

public class TextIconController {
    public void setShown(boolean shown) {
    }
}
