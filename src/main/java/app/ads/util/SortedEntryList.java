package app.ads.util;

import java.util.ArrayList;

public final class SortedEntryList
{
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<Double> longitudes = new ArrayList<>();
    public final ArrayList<Double> latitudes = new ArrayList<>();


    /**
     * Keeps the three lists parallel and ordered by latitude, then longitude. A duplicate
     * coordinate goes after the equal entries, and each insert scans linearly.
     */
    public final SortedEntryList insertSorted(String str, double latitude, double longitude)
    {
        int i;
        for (i = 0; i < this.names.size(); i++)
        {
            double doubleValue = this.latitudes.get(i);
            double doubleValue2 = this.longitudes.get(i);
            if (latitude < doubleValue || doubleValue == latitude && longitude < doubleValue2)
            {
                break;
            }
        }
        this.names.add(i, str);
        this.latitudes.add(i, Double.valueOf(latitude));
        this.longitudes.add(i, Double.valueOf(longitude));
        return this;
    }
}
