/*
 * Describes a delivery assignment with its id, type, assigned resource, accept window and
 * lifecycle timestamps, and moves it through a Parcel. writeToParcel writes the id and resource in
 * their own inline formats and the type by name. All remaining fields go through Java
 * serialization. createFromParcel reads them in exactly that order, so any field change must be
 * made in both. Equality covers only id and assigned resource, so instances that differ in times,
 * type or accept window compare equal.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import java.time.Instant

data class DeliveryAssignment(
    val id : AssignmentId,
    val type: DeliveryAssignmentType,
    val assignedResourceId: AssignedResourceId,
    val timeToAccept: TimeToAccept,
    private val createdAt: Instant?,
    val acknowledgedAt: Instant?,
    val acceptedAt: Instant?,
    val acceptBy: Instant?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DeliveryAssignment> {
        override fun createFromParcel(parcel: Parcel): DeliveryAssignment {
            val id = AssignmentId.CREATOR.createFromParcel(parcel)
            val typeStr = parcel.readString()
            // The type is stored by its name, so reading depends on valueOf accepting the name
            // that writeToParcel produced.
            val type = DeliveryAssignmentType.valueOf(typeStr!!)
            val assigned = AssignedResourceId.CREATOR.createFromParcel(parcel)
            val time = parcel.readSerializable() as TimeToAccept
            // readSerializable returns null where a null was written, so unset timestamps stay
            // null.
            val createdAt = parcel.readSerializable() as Instant?
            val acknowledgedAt = parcel.readSerializable() as Instant?
            val acceptedAt = parcel.readSerializable() as Instant?
            val acceptBy = parcel.readSerializable() as Instant?

            return DeliveryAssignment(
                id = id,
                type = type,
                assignedResourceId = assigned,
                timeToAccept = time,
                createdAt = createdAt,
                acknowledgedAt = acknowledgedAt,
                acceptedAt = acceptedAt,
                acceptBy = acceptBy
            )
        }

        override fun newArray(size: Int): Array<DeliveryAssignment?> {
            return arrayOfNulls(size)
        }
    }

    // Two assignments are the same when id and assigned resource match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is-check means only exact DeliveryAssignment
        // instances can be equal.
        if (javaClass != other?.javaClass) return false

        other as DeliveryAssignment

        if (id != other.id) return false
        if (assignedResourceId != other.assignedResourceId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields as equals, so equal instances always hash alike.
        var result = id.hashCode()
        result = 31 * result + assignedResourceId.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        assignedResourceId.writeToParcel(parcel, flags)
        parcel.writeSerializable(timeToAccept)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(acknowledgedAt)
        parcel.writeSerializable(acceptedAt)
        parcel.writeSerializable(acceptBy)
    }
}
