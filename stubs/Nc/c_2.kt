// Stand-in for the chat SDK's request queue type (obfuscated Nc.c_2), held by the connection manager. No
// member of it is called in the tree yet.
package Nc

interface c_2
