// Stand-in for AndroidX Fragment's special-effect info (package-private in the library); members called only.
package animation;

public class AnimationInfo {
    public void complete() {
    }
}
