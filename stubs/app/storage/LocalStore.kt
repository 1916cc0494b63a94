// Stand-in for the ID-verification SDK's local store (the SDK is not served by any registry here):
// handed to the inquiry runner as given; nothing calls into it.
package app.storage

interface LocalStore
