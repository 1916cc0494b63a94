// Stand-in for the message-template colour theme (com.sendbird.message.template.consts.TemplateTheme):
// whether a template is rendered with its light or dark colours.
package com.sendbird.message.template.consts

enum class TemplateTheme {
    Light,
    Dark
}
