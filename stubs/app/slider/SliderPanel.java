// Stand-in for a Material slider internal (not public in the library); members called only.
package app.slider;

public class SliderPanel {
    public void update(boolean animate) {
    }
}
