package pdf.color;

import pdf.common.PdfObjectProvider;
import pdf.objects.PdfName;
import pdf.objects.PdfObject;

public abstract class PDColorSpace implements PdfObjectProvider
{

    public abstract int getNumberOfComponents();

    /**
     * Final, so every subclass reports the DeviceRGB name.
     */
    @Override
    public final PdfObject getCOSObject()
    {
        return PdfName.of(PdfName.DEVICE_RGB.name);
    }

    @Override
    public final String toString()
    {
        return PdfName.DEVICE_RGB.name;
    }

}
