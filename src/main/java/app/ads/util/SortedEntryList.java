/*
 * Keeps names and coordinates in three index-aligned lists, ascending by latitude and then
 * longitude, as long as entries are added only through insertSorted.
 */
package app.ads.util;

import java.util.ArrayList;

public final class SortedEntryList
{
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<Double> longitudes = new ArrayList<>();
    public final ArrayList<Double> latitudes = new ArrayList<>();


    public final SortedEntryList insertSorted(String name, double latitude, double longitude)
    {
        int i;
        for (i = 0; i < this.names.size(); i++)
        {
            double entryLatitude = this.latitudes.get(i);
            double entryLongitude = this.longitudes.get(i);
            // Stops at the first entry strictly greater, so equal coordinates go after existing
            // ones. With latitudes 10 and 20, a latitude of 15 lands at index 1.
            if (latitude < entryLatitude || entryLatitude == latitude && longitude < entryLongitude)
            {
                break;
            }
        }
        this.names.add(i, name);
        this.latitudes.add(i, latitude);
        this.longitudes.add(i, longitude);
        return this;
    }
}
