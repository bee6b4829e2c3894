/*
 * Immutable value holding a named range from minBound to maxBound, with a percent and a count;
 * equals and hashCode both cover all five fields.
 */
package app.ads.util;

import java.util.Arrays;

public final class Bucket
{
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public Bucket(String name, double minBound, double maxBound, double percent, int count)
    {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    public final String toString()
    {
        k4.n_2.a_2 toStringHelper = new k4.n_2.a_2(this);
        toStringHelper.a("name", this.name);
        toStringHelper.a("minBound", this.minBound);
        toStringHelper.a("maxBound", this.maxBound);
        toStringHelper.a("percent", this.percent);
        toStringHelper.a("count", this.count);
        return toStringHelper.toString();
    }

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof Bucket))
        {
            return false;
        }
        Bucket bucket = (Bucket)obj;
        // The bounds are compared with ==, while percent goes through Double.compare, which treats
        // two NaN percents as equal. A NaN bound makes otherwise identical buckets unequal.
        return k4.n_2.a(this.name, bucket.name) && this.maxBound == bucket.maxBound && this.minBound == bucket.minBound && this.count == bucket.count && Double.compare(this.percent, bucket.percent) == 0;
    }

    public final int hashCode()
    {
        // Hashes the same five fields that equals compares, boxing the doubles and the count.
        return Arrays.hashCode(new Object[]{this.name, this.maxBound, this.minBound, this.percent, this.count});
    }
}
