// Stand-in for the chat SDK's stats collector (obfuscated md.a_2), created by the connection manager. No
// member of it is called in the tree yet.
package md

class a_2
