/*
 * Interface of shared Oid constants under the 1.3.6.1.4.1.8301.3.1.3 arc. Some are built here and
 * the rest are taken from CommonOids. The two helper methods also construct child Oids whose
 * results are discarded, and keep only the Oid they return.
 */
package unnamed;

public interface OidRegistry {
    public static final Oid productOid = new Oid("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    /**
     * createFirstOid reads productOid, so productOid must stay declared above this line to be
     * initialised first.
     */
    public static final Oid firstOid = createFirstOid();
    public static final Oid secondOid = new Oid("1.3.6.1.4.1.8301.3.1.3.4.2");
    public static final Oid thirdOid = createThirdOid();
    public static final Oid fourthOid = CommonOids.fourthOid;
    public static final Oid fifthOid = CommonOids.fifthOid;
    public static final Oid sixthOid = CommonOids.sixthOid;
    public static final Oid seventhOid = CommonOids.seventhOid;
    public static final Oid eighthOid = CommonOids.eighthOid;
    public static final Oid ninthOid = CommonOids.ninthOid;
    public static final Oid tenthOid = CommonOids.tenthOid;
    public static final Oid eleventhOid = CommonOids.eleventhOid;

    // Creates the child arcs 1 to 5 of productOid and of the 3.3 arc.
    static Oid createFirstOid() {
        new Oid(productOid, "1");
        new Oid(productOid, "2");
        new Oid(productOid, "3");
        new Oid(productOid, "4");
        new Oid(productOid, "5");
        Oid parentOid = new Oid("1.3.6.1.4.1.8301.3.1.3.3");
        new Oid(parentOid, "1");
        new Oid(parentOid, "2");
        new Oid(parentOid, "3");
        new Oid(parentOid, "4");
        new Oid(parentOid, "5");
        // The returned 4.1 arc is a sibling of secondOid's 4.2, not a child of the arcs built
        // above.
        return new Oid("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    /**
     * Builds children 1 to 3 of the 4.2 arc, the same arc as secondOid, then returns
     * CommonOids.thirdOid instead of any of them.
     */
    static Oid createThirdOid() {
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return CommonOids.thirdOid;
    }
}
