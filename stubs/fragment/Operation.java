// Stand-in for AndroidX Fragment's special-effects operation (package-private in the library); members called only.
package fragment;

public class Operation {
}
