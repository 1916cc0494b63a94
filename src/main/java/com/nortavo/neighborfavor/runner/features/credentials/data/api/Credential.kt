/*
 * Models a runner's credential as a tree. A Credential holds a runner id, a subject, nested child
 * credentials and a list of properties. Each Property pairs a status with the constraint it must
 * meet and the one it currently has. Every class here builds value semantics by hand, comparing
 * and hashing all constructor fields, private ones included, so instances built from the same data
 * are equal and hash alike. Nested lists compare element by element through these same equals
 * methods, so equality of a Credential runs recursively over all its children and properties.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.api

import java.time.Instant

/**
 * Child credentials are private, so outside code cannot read them, yet they still take part in
 * equals, hashCode and toString.
 */
class Credential(
    val runnerId: String,
    val subject: String,
    private val childCredentials: List<Credential>,
    val properties: List<Property>
) {
    /**
     * Checks identity first, then each field in declaration order, and returns false at the first
     * mismatch; list equality is order-sensitive, so the same properties listed in another order
     * make two credentials unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Credential) return false

        if (runnerId != other.runnerId) return false
        if (subject != other.subject) return false
        if (childCredentials != other.childCredentials) return false
        if (properties != other.properties) return false

        return true
    }

    /**
     * Folds the same four fields as equals with the 31 multiplier, so equal credentials always get
     * equal hashes; for field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810, and
     * Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = runnerId.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + childCredentials.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    /**
     * Embeds the children's and properties' own toString output, so the string grows with the size
     * of the whole tree.
     */
    override fun toString(): String {
        return "Credential(runnerId=$runnerId, subject=$subject, childCredentials=$childCredentials, " +
                "properties=$properties)"
    }

    /**
     * One requirement within a credential; id and lastCalculatedDate are private and surface only
     * through equals, hashCode and toString, so two properties that differ only in their
     * calculation time are unequal.
     */
    class Property(
        private val id: String,
        val subject: String,
        val statusInfo: StatusInfo,
        val requiredConstraint: Constraint,
        val currentConstraint: Constraint,
        private val lastCalculatedDate: Instant?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Property) return false

            if (id != other.id) return false
            if (subject != other.subject) return false
            if (statusInfo != other.statusInfo) return false
            if (requiredConstraint != other.requiredConstraint) return false
            if (currentConstraint != other.currentConstraint) return false
            if (lastCalculatedDate != other.lastCalculatedDate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + subject.hashCode()
            result = 31 * result + statusInfo.hashCode()
            result = 31 * result + requiredConstraint.hashCode()
            result = 31 * result + currentConstraint.hashCode()
            // A null date contributes 0, which keeps the hash defined when no calculation time is
            // set.
            result = 31 * result + (lastCalculatedDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Property(id=$id, subject=$subject, statusInfo=$statusInfo, " +
                    "requiredConstraint=$requiredConstraint, currentConstraint=$currentConstraint, " +
                    "lastCalculatedDate=$lastCalculatedDate)"
        }

        /**
         * Closed set of requirement shapes, so a when over Constraint can be exhaustive; each
         * subclass's equality also checks its exact class, so the same number under different
         * comparisons, such as equal-to 5 and less-than 5, never compares equal.
         */
        sealed interface Constraint {
            /**
             * As a data object it equals only itself and prints as UnknownConstraint; the private
             * value field plays no part in either.
             */
            data object UnknownConstraint : Constraint {
                private val value: Any = -1
            }

            /**
             * Data class, so equality, hash and toString come from the single boolean.
             */
            data class BooleanConstraint(val value: Boolean) : Constraint

            /**
             * Unlike the Double and String branches, the int value is public here, so callers can
             * read it through the base type; each subclass stores the same number again as its
             * private integerValue and bases equality and hashing on that copy.
             */
            sealed class IntConstraint(val value: Int) : Constraint {
                class IntEqualTo(private val integerValue: Int) : IntConstraint(integerValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is IntEqualTo) return false
                        return integerValue == other.integerValue
                    }

                    override fun hashCode(): Int {
                        return integerValue.hashCode()
                    }

                    /**
                     * Prints without the Int prefix, so IntEqualTo(5) shows as
                     * EqualTo(integerValue=5); only the field name tells it apart from the double
                     * and string EqualTo output.
                     */
                    override fun toString(): String {
                        return "EqualTo(integerValue=$integerValue)"
                    }
                }

                class IntNotEqualTo(private val integerValue: Int) : IntConstraint(integerValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is IntNotEqualTo) return false
                        return integerValue == other.integerValue
                    }

                    override fun hashCode(): Int {
                        return integerValue.hashCode()
                    }

                    override fun toString(): String {
                        return "NotEqualTo(integerValue=$integerValue)"
                    }
                }

                class IntMoreThan(private val integerValue: Int) : IntConstraint(integerValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is IntMoreThan) return false
                        return integerValue == other.integerValue
                    }

                    override fun hashCode(): Int {
                        return integerValue.hashCode()
                    }

                    override fun toString(): String {
                        return "MoreThan(integerValue=$integerValue)"
                    }
                }

                class IntLessThan(private val integerValue: Int) : IntConstraint(integerValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is IntLessThan) return false
                        return integerValue == other.integerValue
                    }

                    override fun hashCode(): Int {
                        return integerValue.hashCode()
                    }

                    override fun toString(): String {
                        return "LessThan(integerValue=$integerValue)"
                    }
                }
            }

            /**
             * The number is private in both the base and each subclass, so outside code can learn
             * it only from toString.
             */
            sealed class DoubleConstraint(private val value: Double) : Constraint {
                class DoubleEqualTo(private val doubleValue: Double) : DoubleConstraint(doubleValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is DoubleEqualTo) return false
                        // compareTo instead of == makes NaN equal to NaN and tells 0.0 from -0.0,
                        // so DoubleEqualTo(0.0) and DoubleEqualTo(-0.0) are unequal;
                        // Double.hashCode is derived from the bit pattern, which matches that
                        // rule.
                        return doubleValue.compareTo(other.doubleValue) == 0
                    }

                    override fun hashCode(): Int {
                        return doubleValue.hashCode()
                    }

                    override fun toString(): String {
                        return "EqualTo(doubleValue=$doubleValue)"
                    }
                }

                class DoubleNotEqualTo(private val doubleValue: Double) : DoubleConstraint(doubleValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is DoubleNotEqualTo) return false
                        return doubleValue.compareTo(other.doubleValue) == 0
                    }

                    override fun hashCode(): Int {
                        return doubleValue.hashCode()
                    }

                    override fun toString(): String {
                        return "NotEqualTo(doubleValue=$doubleValue)"
                    }
                }

                class DoubleMoreThan(private val doubleValue: Double) : DoubleConstraint(doubleValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is DoubleMoreThan) return false
                        return doubleValue.compareTo(other.doubleValue) == 0
                    }

                    override fun hashCode(): Int {
                        return doubleValue.hashCode()
                    }

                    override fun toString(): String {
                        return "MoreThan(doubleValue=$doubleValue)"
                    }
                }

                class DoubleLessThan(private val doubleValue: Double) : DoubleConstraint(doubleValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is DoubleLessThan) return false
                        return doubleValue.compareTo(other.doubleValue) == 0
                    }

                    override fun hashCode(): Int {
                        return doubleValue.hashCode()
                    }

                    override fun toString(): String {
                        return "LessThan(doubleValue=$doubleValue)"
                    }
                }
            }

            /**
             * Strings offer only equal and not-equal comparisons; equality is case-sensitive, as
             * String equality is.
             */
            sealed class StringConstraint(private val value: String) : Constraint {
                class StringEqualTo(private val stringValue: String) : StringConstraint(stringValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is StringEqualTo) return false
                        if (stringValue != other.stringValue) return false
                        return true
                    }

                    override fun hashCode(): Int {
                        return stringValue.hashCode()
                    }

                    override fun toString(): String {
                        return "EqualTo(stringValue=$stringValue)"
                    }
                }

                class StringNotEqualTo(private val stringValue: String) : StringConstraint(stringValue) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is StringNotEqualTo) return false
                        if (stringValue != other.stringValue) return false
                        return true
                    }

                    override fun hashCode(): Int {
                        return stringValue.hashCode()
                    }

                    override fun toString(): String {
                        return "NotEqualTo(stringValue=$stringValue)"
                    }
                }
            }
        }

        enum class Status {
            BANNED,
            ELIGIBILITY_REVOKED,
            NOT_APPROVED,
            NOT_YET_APPROVED,
            REVIEW_IN_PROCESS,
            APPROVED,
            UNKNOWN;
        }

        /**
         * A status plus the text that goes with it; alertText is optional, and a null one
         * contributes 0 to the hash.
         */
        class StatusInfo(
            val type: Status,
            val alertText: String?,
            val description: String
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StatusInfo) return false

                if (type != other.type) return false
                if (alertText != other.alertText) return false
                if (description != other.description) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (alertText?.hashCode() ?: 0)
                result = 31 * result + description.hashCode()
                return result
            }

            override fun toString(): String {
                return "StatusInfo(type=$type, alertText=$alertText, description=$description)"
            }
        }
    }
}
