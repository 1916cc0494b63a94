package credentials

import Ck.o_2
import Ck.p_2
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import zh.i_2

interface CredentialFetcher {
    /**
     * The caller supplies the function that builds the request from a String.
     */
    fun fetchCredential(
        requestBuilder: (String) -> o_2<CredentialKey>
    ): i_2<p_2<Credential>>
}
