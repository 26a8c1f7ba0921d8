// Stand-in for AndroidX Navigation's FragmentNavigator internals (private in the library); members called only.
package w0;

public class k_2 {
}
