/*
 * Flattens a stone into an Android Parcel and rebuilds it, wrapping it so it can be passed as a
 * Parcelable. write and read handle the same fields in one fixed order: identity, img, count, then
 * the enum name. Both consult an IdentityCollection, so an instance already handled in the current
 * pass is written or returned by its identity alone. Each writeToParcel and createFromParcel call
 * starts with a fresh IdentityCollection.
 */
package com.branerix.powerstones.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class stone$$Parcelable
    implements Parcelable, ParcelWrapper<stone>
{

    public stone$$Parcelable(stone wrapped)
    {
        this.wrapped = wrapped;
    }

    public int describeContents()
    {
        return 0;
    }

    public stone getParcel()
    {
        return wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(wrapped, parcel, flags, new IdentityCollection());
    }


    public static stone read(Parcel parcel, IdentityCollection identityMap)
    {
        // Every record starts with its identity. When that identity was already read in this pass,
        // no field values follow it, and the earlier instance is returned.
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return identityMap.get(identity);
        } else
        {
            // The slot is reserved and filled with the new instance before its fields are read.
            // After the fields are read, the instance is also stored under the identity taken from
            // the parcel.
            int reservation = identityMap.reserve();
            stone instance = new stone();
            identityMap.put(reservation, instance);
            // These reads must mirror write exactly: img, then count, then the enum name. Swapping
            // any two would silently put values into the wrong fields.
            instance.img = parcel.readInt();
            instance.count = parcel.readInt();
            String enumName = parcel.readString();
            // A null string stands for a null nom. Any other string must match a Tipos_stones
            // constant name, or Enum.valueOf throws IllegalArgumentException.
            instance.nom = enumName != null ? stone.Tipos_stones.valueOf(enumName) : null;
            identityMap.put(identity, instance);
            return instance;
        }
    }

    public static void write(stone instance, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet written in this pass, and only then are the
        // fields written out.
        int identity = identityMap.getKey(instance);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            identity = identityMap.put(instance);
            parcel.writeInt(identity);
            parcel.writeInt(instance.img);
            parcel.writeInt(instance.count);
            parcel.writeString(instance.nom != null ? instance.nom.name() : null);
        }
    }

    public static final Parcelable.Creator<stone$$Parcelable> CREATOR = new Parcelable.Creator<stone$$Parcelable>() {

        public stone$$Parcelable createFromParcel(Parcel parcel)
        {
            return new stone$$Parcelable(stone$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public stone$$Parcelable[] newArray(int size)
        {
            return new stone$$Parcelable[size];
        }
    }
;
    private stone wrapped;

}
