package app.profile

import app.text.UiText
import org.junit.Assert.assertEquals
import org.junit.Test

class AvatarFactoryTest {

    @Test
    fun aCustomerWithoutALastNameGetsTheFirstNameAndOneInitial() {
        val withLastName = createAvatar("Ann", "Lee", null, isCallAllowed = true)
        assertEquals(listOf("Ann L."), (withLastName.messageHint as UiText.Resource).args.toList())
        assertEquals("AL", withLastName.customerInitials)

        val withoutLastName = createAvatar("Ann", "", null, isCallAllowed = true)
        assertEquals(listOf("Ann"), (withoutLastName.messageHint as UiText.Resource).args.toList())
        assertEquals("A", withoutLastName.customerInitials)
    }
}
