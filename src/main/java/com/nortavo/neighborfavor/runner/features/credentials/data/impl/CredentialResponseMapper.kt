/*
 * Builds a nested Credential tree from a flat response in which the root credential, candidate
 * child credentials, constraints and properties arrive as separate lists linked by id.
 * toCredential walks the root's requirement constraint ids and follows each constraint's
 * relationship to either another credential, mapped by recursion, or a property. Constraint DTOs
 * become typed constraints by valueType and then operator. A dangling id or an inconsistent
 * relationship throws, so no partial tree is returned.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Constraint.DoubleConstraint
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Constraint.IntConstraint
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Constraint.StringConstraint
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Constraint.UnknownConstraint
import java.time.Instant

/**
 * Transforms the raw DTO response into a tree of Credential entities.
 * Each requirement constraint of a credential resolves either to a child credential,
 * which is mapped recursively, or to a property.
 */
class CredentialResponseMapper : (CredentialResponseDto) -> Credential {

    /**
     * The same top-level lists go to every recursive level, so ids at any depth resolve against
     * the whole response, not a per-node subset.
     */
    override fun invoke(dto: CredentialResponseDto): Credential =
        toCredential(dto.credential, dto.runnerId, dto.childCredentials, dto.constraints, dto.properties)

    /**
     * valueType must be one of the four lowercase literals; anything else, such as "Integer",
     * yields UnknownConstraint without reading value.
     */
    private fun mapOperator(constraint: ConstraintDto): Credential.Property.Constraint =
        when (constraint.valueType) {
            "string" -> mapStringOperator(constraint)
            "boolean" -> mapBooleanOperator(constraint)
            "integer" -> mapIntegerOperator(constraint)
            "double" -> mapDoubleOperator(constraint)
            else -> UnknownConstraint
        }

    /**
     * Parses the [instantString] and will return null if [instantString] is null.
     */
    private fun parseInstant(instantString: String?): Instant? = instantString?.let(Instant::parse)

    private fun mapDoubleOperator(constraint: ConstraintDto): Credential.Property.Constraint =
        when (constraint.operator) {
            ConstraintDto.Operator.EXACTLY_EQUAL_TO -> DoubleConstraint.DoubleEqualTo(constraint.value.toDouble())
            ConstraintDto.Operator.NOT_EQUAL_TO -> DoubleConstraint.DoubleNotEqualTo(constraint.value.toDouble())
            ConstraintDto.Operator.LESS_THAN_OR_EQUAL_TO -> DoubleConstraint.DoubleLessThan(constraint.value.toDouble())
            ConstraintDto.Operator.GREATER_THAN_OR_EQUAL_TO -> DoubleConstraint.DoubleMoreThan(constraint.value.toDouble())
            else -> UnknownConstraint
        }

    /**
     * toInt rejects decimals: "3" gives 3, while "3.5" throws NumberFormatException.
     */
    private fun mapIntegerOperator(constraint: ConstraintDto): Credential.Property.Constraint =
        when (constraint.operator) {
            ConstraintDto.Operator.EXACTLY_EQUAL_TO -> IntConstraint.IntEqualTo(constraint.value.toInt())
            ConstraintDto.Operator.NOT_EQUAL_TO -> IntConstraint.IntNotEqualTo(constraint.value.toInt())
            ConstraintDto.Operator.LESS_THAN_OR_EQUAL_TO -> IntConstraint.IntLessThan(constraint.value.toInt())
            ConstraintDto.Operator.GREATER_THAN_OR_EQUAL_TO -> IntConstraint.IntMoreThan(constraint.value.toInt())
            else -> UnknownConstraint
        }

    /**
     * toBooleanStrict accepts only "true" or "false" exactly, so "True" or "1" throws
     * IllegalArgumentException.
     */
    private fun mapBooleanOperator(constraint: ConstraintDto): Credential.Property.Constraint =
        when (constraint.operator) {
            ConstraintDto.Operator.EXACTLY_EQUAL_TO -> Credential.Property.Constraint.BooleanConstraint(constraint.value.toBooleanStrict())
            else -> UnknownConstraint
        }

    /**
     * The value is used verbatim, so string content never causes an exception here.
     */
    private fun mapStringOperator(constraint: ConstraintDto): Credential.Property.Constraint =
        when (constraint.operator) {
            ConstraintDto.Operator.EXACTLY_EQUAL_TO -> StringConstraint.StringEqualTo(constraint.value)
            ConstraintDto.Operator.NOT_EQUAL_TO -> StringConstraint.StringNotEqualTo(constraint.value)
            else -> UnknownConstraint
        }


    private fun toStatus(status: PropertyDto.StatusDto) =
        Credential.Property.StatusInfo(status.type, status.warningText, status.description)

    private fun toCredential(
        credentialDto: CredentialDto,
        runnerId: String,
        childCredentialDtos: List<CredentialDto>,
        constraintDtos: List<ConstraintDto>,
        propertyDtos: List<PropertyDto>
    ): Credential {
        val childCredentials = mutableListOf<Credential>()
        val properties = mutableListOf<Credential.Property>()

        // Each id yields one child credential or one property; the two lists are filled
        // separately, so their relative order is not kept.
        for (child in credentialDto.requirementConstraintIds) {
            // find the constraint with a matching id, and get the credentialId and propertyId of its child
            val childConstraint = constraintDtos.first { it.id == child }
            val rel = childConstraint.relationship
                ?: error("invalid constraint relationship for constraintId: $child")
            val childCredentialId = rel.child.credentialId
            val childPropertyId = rel.child.propertyId

            // Exactly one of the two child ids may be set: both set fails here, and both null
            // fails in the fallback branch below.
            check(!(childCredentialId != null && childPropertyId != null)) {
                "credentialId was NOT null and propertyId was NOT null for constraintId: $child"
            }

            // A non-null credentialId takes this branch and recurses with the same runnerId and
            // shared lists.
            childCredentialId?.let { childId ->
                val innerChild = childCredentialDtos.first { it.id == childId }
                childCredentials.add(
                    toCredential(
                        innerChild,
                        runnerId,
                        childCredentialDtos,
                        constraintDtos,
                        propertyDtos
                    )
                )
            } ?: run {
                // Reached only when credentialId is null, so this check fails exactly when
                // propertyId is also null.
                check(!(childCredentialId == null && childPropertyId == null)) {
                    "credentialId was null and propertyId was null for constraintId: $child"
                }

                childPropertyId?.let { propertyId ->
                    val innerProperty = propertyDtos.first { it.id == propertyId }
                    // propertyValue is read as the id of a second constraint, not as a literal
                    // value; the linking constraint is mapped first and this one second.
                    val innerConstraint = constraintDtos.first { it.id == innerProperty.propertyValue }
                    properties.add(
                        Credential.Property(
                            innerProperty.id,
                            innerProperty.subject,
                            toStatus(innerProperty.status),
                            mapOperator(childConstraint),
                            mapOperator(innerConstraint),
                            parseInstant(innerProperty.lastCalculatedDate)
                        )
                    )
                }
            }
        }
        // runnerId from the response is stamped on every node, root and children alike.
        return Credential(runnerId, credentialDto.subject, childCredentials, properties)
    }
}
