// Stand-in for the chat SDK's connection handler type (obfuscated yc.h_2): the listener type that the
// connection manager's broadcaster holds. No member of it is called in the tree.
package yc

interface h_2
