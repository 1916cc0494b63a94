package push

typealias NotificationSettings = app.settings.NotificationSettings
