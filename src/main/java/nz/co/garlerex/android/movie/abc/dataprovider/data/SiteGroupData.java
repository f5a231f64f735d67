/*
 * Stores the loaded site group list and looks up a group by id.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import com.google.common.collect.ImmutableList;

import java.util.List;

import lombok.SneakyThrows;
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity;

@SuppressWarnings("squid:S1172")
public class SiteGroupData implements VistaData<List<SiteGroupEntity>> {

    private List<SiteGroupEntity> mSiteGroups = null;

    public SiteGroupEntity getSiteGroupById(String id) {

        // Returns null for a null or empty id, before any data is set, or when nothing matches;
        // the first group with an equal id wins.
        if (id == null || id.isEmpty()) {

            return null;
        }

        if (mSiteGroups == null) {

            return null;
        }

        for (SiteGroupEntity siteGroup : mSiteGroups) {

            if (siteGroup.getId().equals(id)) {

                return siteGroup;
            }
        }

        return null;
    }

    @Override
    public boolean hasData() {

        return !(mSiteGroups == null);
    }

    @Override
    @SneakyThrows
    public List<SiteGroupEntity> getData() {

        // SneakyThrows lets the checked NoDataAvailableException escape even though the method
        // declares no throws clause.
        if (mSiteGroups == null) {

            throw new NoDataAvailableException();
        }

        // Callers get an immutable copy, so they cannot change the stored list through it.
        return ImmutableList.copyOf(mSiteGroups);
    }

    @Override
    public void setData(List<SiteGroupEntity> data) {

        mSiteGroups = data;
    }

}
