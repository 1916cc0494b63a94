package com.alvotia.core;

public class ClientInfo {
	private String name;
	private String description;
	private ApiPath category;
	private int priority;

	public String getName() {
		return this.name;
	}

	public ApiPath getCategory() {
		return this.category;
	}

	public String getDescription() {
		return this.description;
	}

	public int getPriority() {
		return this.priority;
	}

	private ClientInfo(ClientInfoBuilder builder) {
		this.name = ClientInfoBuilder.getName(builder);
		this.description = ClientInfoBuilder.getDescription(builder);
		this.category = ClientInfoBuilder.getCategory(builder);
		this.priority = ClientInfoBuilder.getPriority(builder);
	}

	public static class ClientInfoBuilder {
		private String name;
		private String description;
		private ApiPath category;
		private int priority;

		public static int getPriority(ClientInfoBuilder builder) {
			return builder.priority;
		}

		public static ApiPath getCategory(ClientInfoBuilder builder) {
			return builder.category;
		}

		public static String getName(ClientInfoBuilder builder) {
			return builder.name;
		}

		public static String getDescription(ClientInfoBuilder builder) {
			return builder.description;
		}

		public ClientInfo.ClientInfoBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		public ClientInfo.ClientInfoBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public ClientInfo.ClientInfoBuilder setCategory(ApiPath category) {
			this.category = category;
			return this;
		}

		public ClientInfo.ClientInfoBuilder setPriority(int priority) {
			this.priority = priority;
			return this;
		}

		public ClientInfo build() {
			Validations.checkNotNull(this.name);
			Validations.checkNotNull(this.description);
			Validations.checkNotNull(this.category);
			Validations.checkNotNull(Integer.valueOf(this.priority));
			return new ClientInfo(this);
		}
	}
}
