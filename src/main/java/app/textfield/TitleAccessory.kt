package app.textfield

/**
 * Something shown beside a field's title. FieldContainer takes one but draws none yet.
 */
class TitleAccessory
