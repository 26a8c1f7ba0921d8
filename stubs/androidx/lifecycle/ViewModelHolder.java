// Stand-in for an AndroidX lifecycle holder cleared with its view model (library internal); members called only.
package androidx.lifecycle;

public class ViewModelHolder {
    public Object bag;
}
