/*
 * Pairs a version integer with optional extensions. One constructor reads both from a parsed
 * sequence and the other fixes the version at 0. onCReqSuccess builds a sequence from them and
 * leaves the extensions out when they are absent.
 */
package unnamed;

import com.cardinalcommerce.a.d;
import com.cardinalcommerce.a.f;

import java.util.Vector;

public final class VersionedExtensions extends AsnObject
{
    public final AsnInteger version;
    public final AsnExtensions extensions;

    public VersionedExtensions(f sequence)
    {
        this.version = AsnInteger.getInstance(sequence.init(0));
        // The second element may already be extensions, may be some other value that is passed
        // through f.getInstance, or may be null, in which case the extensions stay null.
        AsnEncodable element = sequence.init(1);
        if (element instanceof AsnExtensions)
        {
            this.extensions = (AsnExtensions)element;
        }
        else if (element != null)
        {
            this.extensions = new AsnExtensions(f.getInstance(element));
        }
        else
        {
            this.extensions = null;
        }
    }

    public VersionedExtensions(AsnExtensions extensions)
    {
        this.version = new AsnInteger(0L);
        this.extensions = extensions;
    }

    @Override
    public final AsnPrimitive onCReqSuccess()
    {
        d vector = new d();
        Vector elements = vector.a;
        elements.addElement(this.version);
        if (this.extensions != null)
        {
            elements.addElement(this.extensions);
        }
        return new AsnSequence(vector);
    }
}
