// Stand-in for AndroidX Fragment's animation info (package-private in the library); members called only.
package fragment;

public class FragmentAnimationInfo extends animation.AnimationInfo {
}
