/*
 * Holds a site group's ID, its name and the IDs of its cinemas, with "SiteGroups" as its Uri
 * constant.
 */
package nz.co.garlerex.android.framework.odata.models;

public final class SiteGroup2
{
    public static final String Uri = "SiteGroups";

    public String ID;

    public String Name;

    public Cinema[] Cinemas;

    public final class Cinema
    {
        public String ID;
    }
}
