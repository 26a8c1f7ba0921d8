package pdf.color;

import pdf.common.PdfObjectProvider;
import pdf.objects.PdfElement;
import pdf.objects.PdfObject;

/**
 * Wraps a raw element and hands back the same object, with no copy or null check.
 */
public final class CosColorSpace implements PdfObjectProvider
{
    /**
     * The currently wrapped COS color space.
     */
    public final PdfElement cosObject;

    /**
     * Creats a Color Space from the given COS space.
     *
     * @param cosColorSpace the COS space which this color space wraps.
     */
    public CosColorSpace(PdfElement cosColorSpace)
    {
        this.cosObject = cosColorSpace;
    }

    @Override
    public final PdfObject getCOSObject()
    {
        return cosObject;
    }
}
