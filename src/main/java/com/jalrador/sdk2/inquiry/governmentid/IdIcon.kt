package com.jalrador.sdk2.inquiry.governmentid

/**
 * The icon shown beside an ID type in the ID-type list.
 */
enum class IdIcon {
    World,
    Card,
    Flag,
    House,
}
