// Stand-in for kotlinx.serialization's SerialDescriptorImpl (internal in the library); members called only.
package O7;

public class SerialDescriptorImpl {
    public Object typeParameterDescriptors;
}
