package nz.co.garlerex.android.framework.odata.models;

public final class SiteGroup2
{
    /**
     * Relative resource name for this model.
     */
    public static final String Uri = "SiteGroups";

    public String ID;

    public String Name;

    public Cinema2[] Cinemas;

    public final class Cinema2
    {
        public String ID;
    }
}
