package com.branerix.powerstones.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class stone$$Parcelable
    implements Parcelable, ParcelWrapper<stone>
{

    public stone$$Parcelable(stone stone1)
    {
        wrapped = stone1;
    }

    public int describeContents()
    {
        return 0;
    }

    public stone getParcel()
    {
        return wrapped;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per top-level write means identity keys only hold within one
        // parcel.
        write(wrapped, parcel, i, new IdentityCollection());
    }


    /**
     * Must mirror write(). The first int is an identity key, and a key seen before returns the
     * same instance so shared references survive.
     */
    public static stone read(Parcel parcel, IdentityCollection identitycollection)
    {
        int i = parcel.readInt();
        if(identitycollection.containsKey(i))
        {
            // A key that is reserved but not yet filled means the object refers back to itself
            // while still being built.
            if(identitycollection.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (stone)identitycollection.get(i);
        } else
        {
            int j = identitycollection.reserve();
            stone stone1 = new stone();
            identitycollection.put(j, stone1);
            // Read order must match write(): img, then count, then the enum name.
            stone1.img = parcel.readInt();
            stone1.count = parcel.readInt();
            String s = parcel.readString();
            // A null name comes back as null, and an unknown name makes valueOf throw.
            stone1.nom = s != null ? stone.Tipos_stones.valueOf(s) : null;
            identitycollection.put(i, stone1);
            return stone1;
        }
    }

    public static void write(stone stone1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // -1 means this instance is not yet written; a repeat is written as its key alone.
        int j = identitycollection.getKey(stone1);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            j = identitycollection.put(stone1);
            parcel.writeInt(j);
            parcel.writeInt(stone1.img);
            parcel.writeInt(stone1.count);
            String s;
            if(stone1.nom != null)
                s = stone1.nom.name();
            else
                s = null;
            parcel.writeString(s);
        }
    }

    public static final Parcelable.Creator<stone$$Parcelable> CREATOR = new Parcelable.Creator<stone$$Parcelable>() {

        public stone$$Parcelable createFromParcel(Parcel parcel)
        {
            return new stone$$Parcelable(stone$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public stone$$Parcelable[] newArray(int i)
        {
            return new stone$$Parcelable[i];
        }
    }
;
    private stone wrapped;

}
