package device

typealias DeviceTokenInfo = connection.state.DeviceTokenInfo
