/*
 * Builds the favor-details screen state for the favor the repository currently holds, and turns UI
 * actions into one-off events. The init block resets the state to Loading, subscribes to the
 * shop-experience streams and then collects the repository's current favor. Each favor that
 * arrives goes through updateFavor. That method checks connectivity, writes the favor id into the
 * saved state, fetches the contact and builds the header and the flag-gated sections (batching,
 * customer, merchant, cost, items), then emits DranoTroSuccess or DranoTroError. Button handlers
 * emit DranoTroEvent values on a shared flow, and the two public builders produce FavorCell models
 * for contact rows and a message dialog.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import apiresult.ApiResult
import app.profile.createAvatar
import app.chat2.ChatManager
import app.collapsable.CollapsableRow
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorPlaceOrderPreferredType
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorSubType
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.ProductLine
import com.nortavo.neighborfavor.runner.data.favor.api.model.TripFavorSummary
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.formatPhoneNumber
import com.nortavo.neighborfavor.runner.extensions.hasItemBeenRemoved
import com.nortavo.neighborfavor.runner.extensions.matchesPattern
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroAddressSectionItem
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroBatchedOrdersItem
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroOrderItemsSubstitutionSectionItem
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroNotesSectionItem
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroOrderItemsChecklistSectionItem
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroOrderItemsSectionItem
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroOrderList
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroPhoneSectionItem
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSection
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSectionType
import com.nortavo.neighborfavor.runner.feature.favor.components.OrderItemOptionRow
import com.nortavo.neighborfavor.runner.feature.flag.DranoTroActionButtonsFlag
import com.nortavo.neighborfavor.runner.feature.flag.DranoTroHeaderFlag
import com.nortavo.neighborfavor.runner.feature.flag.DranoTroPhase2Flag
import com.nortavo.neighborfavor.runner.feature.flag.RemoveCheckoutIntegratedOrdersFlag
import com.nortavo.neighborfavor.runner.utils.CurrencyFormatter
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactResponse
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor
import com.nortavo.neighborfavor.runner.state_management.FavorType
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent
import com.nortavo.neighborfavor.runner.utils.OpeningHoursFormatter
import app.chat.ChatEvent
import favor.cell.content.FavorCell
import favor.cell.content.ImageContent
import favor.cell.content.LeftOption
import favor.cell.content.OptionAction
import favor.cell.content.RightOption
import app.flow.CoroutineLauncher
import flows.StateFlowFactory
import app.favor.ui.AddressUiData
import app.favor.ui.FavorUiData
import app.favor.ui.MerchantUiData
import app.favor.ui.toAddressUiData
import app.favor.ui.toBannerUiData
import app.favor.ui.toCustomerUiData
import app.favor.ui.toMerchantUiData
import app.favor.ui.toTripOrderInfoList
import feature.flags.FlagStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.logging2.Logger
import app.shop2.ShopFavorRepository
import dranotro.DranoTroStrategy
import dranotro.FavorFileUtils
import app.text.UiText
import app.text.literal
import app.text.quantity
import app.text.resource
import app.returns.model.FavorSummary
import java.time.LocalDateTime
import java.util.Locale

/**
 * Exposes two outputs. viewState is a StateFlow that starts at InitState and is set to Loading in
 * init. events is a MutableSharedFlow with default settings, so it has no replay and no buffer: an
 * event emitted while no collector is subscribed is dropped, not queued.
 */
@Suppress("SwallowedException")
class DranoTroViewModel2(
	private val savedStateHandle: SavedStateHandle,
	private val favorRepository: FavorRepository,
	private val chatManager: ChatManager,
	private val shopExperienceUseCase: ShopExperienceUseCase,
	private val shopExperienceAvailability: ShopFavorRepository,
	private val featureFlagManager: FlagStore,
	private val merchantOpenPeriodUtils: OpeningHoursFormatter,
	private val connectivityMonitor: ConnectivityMonitor,
	private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

	/**
	 * Holds the contact from the most recent successful fetch in updateFavor. buildCustomerSection
	 * reads it for the customer image, and the success state carries it.
	 */
	var contactResponse: ContactResponse? = null

	/**
	 * Written only through setCurrentFavor, which runs after the contact fetch succeeds. It is
	 * read back through favor(), which hides it whenever the repository holds no favor.
	 */
	internal var currentFavor: Favor? = null

	/**
	 * Internal rather than private so that other code in the module can emit states directly.
	 */
	internal val _viewState: MutableStateFlow<FavorListMarker> = MutableStateFlow(InitState)
	val viewState = _viewState.asStateFlow()
	internal val _events = MutableSharedFlow<DranoTroEvent>()
	val events = _events.asSharedFlow()

	/**
	 * Nulls from the repository are filtered out here, so downstream collectors only see real
	 * favors.
	 */
	private val _currentFavorUpdates = favorRepository.currentFavorObservable().asFlow().filterNotNull()
	/**
	 * Converted to a StateFlow so refreshFavor can read the latest favor synchronously. It stays
	 * null until the repository first emits.
	 */
	private val currentFavorUpdates = with(StateFlowFactory) {
		_currentFavorUpdates.toStateFlow<Favor?>(viewModelScope, initialValue = null)
	}

	/**
	 * The navigation route arguments are decoded from the saved state, and favorIdParam exposes
	 * the id taken from them.
	 */
	private val params: DranoTroDestination = savedStateHandle.toRoute<DranoTroDestination>()
	val favorIdParam: String
		get() = params.favorId

	/**
	 * The shop-experience listeners subscribe before the favor observer starts. The error listener
	 * needs "favor_id" in the saved state, and only updateFavor writes that key.
	 */
	init {
		resetViewState()
		listenToShopExperienceChanges()
		startObserverFavor()
	}

	/**
	 * Rebuilds the screen from the latest favor. If the repository has not emitted yet, it returns
	 * without changing anything.
	 */
	fun refreshFavor() {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				val snapshotFavor = currentFavorUpdates.value ?: return@launchSafely
				updateFavor(snapshotFavor)
			}
		}
	}

	/**
	 * Returns the cached favor only while the repository's observable currently holds a value.
	 * Once the repository is emptied, this returns null even though currentFavor still holds the
	 * old favor.
	 */
	fun favor() = if (favorRepository.currentFavorObservable().value != null) {
		currentFavor
	} else {
		null
	}

	/**
	 * Each call launches its own coroutine. Overlapping calls can therefore run at the same time,
	 * and the state emitted last is the one that remains on screen.
	 */
	private fun updateFavor(favor: Favor) {
		// When offline, only NoInternetConnection is emitted. The previous view state stays
		// untouched and no contact fetch is attempted.
		if (!connectivityMonitor.hasNetworkConnection()) {
			with(CoroutineLauncher) {
				viewModelScope.launchSafely {
					_events.emit(DranoTroEvent.NoInternetConnection)
				}
			}
			return
		}
		// Records the id that listenToShopExperienceChanges compares error emissions against.
		savedStateHandle["favor_id"] = favor.favorId
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				try {
					// fetchContact throws the API error on failure. The catch below turns that
					// into DranoTroError, and neither contactResponse nor currentFavor is updated
					// in that case.
					val contact = fetchContact(favor.favorId)
					contactResponse = contact
					// Shopping counts as done if the shop repository reports the favor as saved or
					// reports having it.
					val header = favor.toDranoTroHeader(
						isShoppingDone = shopExperienceAvailability.isFavorSaved(favor.favorId) ||
								shopExperienceAvailability.hasFavor(favor.favorId),
						isRemovedCheckout = isRemoveCheckoutIntegratedOrderFlagEnabled()
					)
					// The header shows only when the header flag is on and the built header has
					// content.
					val isHeaderVisible = isFeatureThreeEnabled() && header.isNotEmpty
					val isChecklistEnabled = isChecklistEnabled(favor)
					setCurrentFavor(favor)
					val viewModel = favor.toUiModel()
					val sections = buildSections(favor, isChecklistEnabled)
					_viewState.emit(
						DranoTroSuccess(
							favor = viewModel,
							isChecklistEnabled = isChecklistEnabled,
							contactResponse = contactResponse,
							isDranoTroHeaderEnabled = isHeaderVisible,
							isDranoTroActionButtonsEnabled = isFeatureOneEnabled(),
							dranoTroHeader = header,
							dranoTroContent = sections,
							chatDetails = createAvatar(
								favor.customer.fullName ?: "",
								favor.customer.shortName ?: "",
								favor.customer
									.let {
										// The contact image is passed to the avatar only when the
										// customer has a valid bank account and a contact was
										// returned. Otherwise the avatar gets null.
										if (it.hasValidBankAccount && contactResponse?.contact != null) {
											contactResponse?.contact?.image
										} else {
											null
										}
									},
								contactResponse?.contact?.phoneNumber.matchesPattern(),
							)
						)
					)
				} catch (e: CancellationException) {
					// Cancellation is rethrown so that cancelling viewModelScope does not end up
					// on screen as a general error.
					throw e
				} catch (e: Throwable) {
					// Any other failure, including one thrown while building the header or
					// sections, replaces the state with a general error wrapping the exception.
					_viewState.emit(DranoTroError(UiError.GeneralError(e)))
				}
			}
		}
	}

	/**
	 * A null favor or null summaries yield -1, and one summary yields 1, so both give false. Only
	 * two or more trip summaries give true.
	 */
	fun hasMultipleTrips(favor: Favor?): Boolean =
		(favor?.tripFavorSummaries?.size ?: -1) > 1

	/**
	 * Unwraps the ApiResult: success returns the data, and error throws the wrapped error to the
	 * caller.
	 */
	private suspend fun fetchContact(favorId: String): ContactResponse =
		when (val contactResponse = favorRepository.getContact(favorId)) {
			is ApiResult.ApiResultSuccess -> contactResponse.data
			is ApiResult.ApiResultError -> throw contactResponse.error
		}

	/**
	 * A null favor returns false without asking the use case. Otherwise the result is true only
	 * when the resolved experience is the Checklist variant.
	 */
	private suspend fun isChecklistEnabled(favor: Favor?): Boolean {
		if (favor == null) return false

		val result = shopExperienceUseCase.resolveShopExperience(favor)
		return result is ShopExperienceUseCase.ShopExperienceResult.Checklist
	}

	/**
	 * The number is forwarded as given, null included. Handling it is left to the event collector.
	 */
	fun callCustomer(customerPhoneNumber: String?) {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				_events.emit(DranoTroEvent.CallCustomer(customerPhoneNumber))
			}
		}
	}

	fun callMerchant(merchantPhoneNumber: String?) {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				_events.emit(DranoTroEvent.CallStore(merchantPhoneNumber))
			}
		}
	}

	/**
	 * A null address produces no event at all.
	 */
	fun directionsToCustomer(deliveryAddress: AddressUiData?) {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				if (deliveryAddress != null) {
					_events.emit(DranoTroEvent.DirectionToCustomer(deliveryAddress))
				}
			}
		}
	}

	fun directionsToStore(merchant: MerchantUiData?) {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				if (merchant != null) {
					_events.emit(DranoTroEvent.DirectionToStore(merchant))
				}
			}
		}
	}

	/**
	 * Chooses in-app chat when the contact has a sendbird entry, and falls back to SMS when only
	 * an SMS number exists. A success state with neither does nothing, and the Loading or Init
	 * state also does nothing.
	 */
	private fun openChatWithCustomer() {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				when (val state = viewState.value) {
					is DranoTroSuccess -> {
						when {
							state.contactResponse?.contact?.sendbird != null -> {
								_events.emit(DranoTroEvent.GoToChat)
							}

							state.contactResponse?.contact?.smsNumber.isNullOrEmpty().not() -> {
								_events.emit(DranoTroEvent.SendSms)
							}

							else -> {}
						}
					}

					is DranoTroError -> {
						// From an error state, the chat action replaces the current error with the
						// contact-support error.
						_viewState.emit(DranoTroError(UiError.GenericContactSupportError))
					}

					else -> {}
				}
			}
		}
	}

	/**
	 * Only null and empty notes are skipped. Any other string, including the text "NULL", becomes
	 * a notes row.
	 */
	private fun addNotesItem(
		items: MutableList<CollapsableRow>,
		notes: String?
	) {
		notes?.takeIf { it.isNotEmpty() }?.let {
			items.add(DranoTroNotesSectionItem(it))
		}
	}

	/**
	 * The trip list marks the current favor as selected. The banner comes from the first warning
	 * that passes isWarningVisible, or is null if none passes.
	 */
	internal fun Favor.toUiModel(): FavorUiData {
		return FavorUiData(
			favorId = this.favorId,
			deliveryAddress = this.deliveryAddress.toAddressUiData(),
			stageId = this.stageId,
			merchant = this.merchant?.toMerchantUiData(),
			customer = this.customer.toCustomerUiData(),
			tripOrderInfoList = this.tripFavorSummaries
				?.toTripOrderInfoList(selectedId = this.favorId)
				?: emptyList(),
			bannerUiData = findVisibleWarning(favor = this)
				?.toBannerUiData(this.details)
		)
	}

	private fun findVisibleWarning(favor: Favor): FavorSummary? =
		favor.warnings.firstOrNull { isWarningVisible(favor, it) }

	/**
	 * Adds the delivery-address row first and the address notes row after it, so notes always
	 * appear below the address.
	 */
	private fun addStatusItems(
		items: MutableList<CollapsableRow>,
		favor: Favor
	) {
		items.add(
			DranoTroAddressSectionItem(
				addressLine1 = buildAddressText(favor),
				addressLine2 = buildComplexText(favor),
				elevatorAvailable = toAccessibleUi(favor.deliveryAddress.isAccessible)
			)
		)
		addNotesItem(items, favor.deliveryAddress.notes)
	}

	/**
	 * For a pending pickup, the address is replaced by a status text. Otherwise it is formatted as
	 * "street, city" with Locale.US, for example "12 Main St, Springfield".
	 */
	private fun buildAddressText(favor: Favor): UiText =
		if (isPickupPending(favor)) {
			resource(R.string.favor_details_status_pickup_pending)
		} else {
			literal(String.format(Locale.US, "%s, %s", favor.deliveryAddress.street, favor.deliveryAddress.city))
		}

	/**
	 * Address detail is chosen by priority: apartment, then building, then floor, then the complex
	 * name alone. A non-null complex name gets a trailing newline, so for complex "Oak Court" on
	 * floor 3 the floor resource receives "Oak Court\n" and 3.
	 */
	private fun buildComplexText(favor: Favor): UiText? {
		if (isPickupPending(favor)) return null
		val complexName = favor.deliveryAddress.complexName?.let { "$it\n" } ?: ""
		return when {
			favor.deliveryAddress.apartment != null -> buildMultiComplexText(favor, complexName)
			favor.deliveryAddress.buildingNumber != null -> buildSingleComplexText(favor, complexName)
			favor.deliveryAddress.floorNumber != null -> resource(R.string.favor_details_status_floor_address,
				complexName,
				favor.deliveryAddress.floorNumber!!
			)

			// This branch uses the raw complex name, without the newline that was added for the
			// formatted variants.
			complexName.isNotEmpty() -> literal(favor.deliveryAddress.complexName!!)
			else -> null
		}
	}

	/**
	 * tripOrdinal is used directly as the list index, so ordinal 0 picks the stop-1 icon, and the
	 * value must stay within 0..4. A favor without multiple trips gets the person icon.
	 */
	private fun getCustomerIcon(favor: Favor): Int =
		if (hasMultipleTrips(favor)) {
			listOf(
				R.drawable.ic_trip_stop_1,
				R.drawable.ic_trip_stop_2,
				R.drawable.ic_trip_stop_3,
				R.drawable.ic_trip_stop_4,
				R.drawable.ic_trip_stop_5,
			)[favor.tripOrdinal]
		} else {
			R.drawable.ic_person_outline
		}

	/**
	 * A summary qualifies when its stage is at least ACCEPTED and below RETURN and it has not been
	 * removed.
	 */
	private fun isAcceptedOrReturnSummary(tripSummary: TripFavorSummary): Boolean {
		return tripSummary.stage >= FavorStage.ACCEPTED.stageNumber && tripSummary.stage < FavorStage.RETURN.stageNumber &&
				!tripSummary.removed
	}

	/**
	 * Returns false when there are no summaries. Otherwise it is true if any one summary is both
	 * accepted-but-not-returned and positioned before this stop.
	 */
	private fun Favor.isAcceptedOrReturnSummaryPresent(): Boolean {
		return tripFavorSummaries?.any { tripSummary ->
			isAcceptedOrReturnSummary(tripSummary) && isSummaryBeforeStop(tripSummary, this)
		} == true
	}

	private fun isSummaryBeforeStop(
		tripSummary: TripFavorSummary,
		favor: Favor
	): Boolean {
		val ordinal = tripSummary.tripOrdinal
		// && binds tighter than ||. The result is therefore true when the summary has an ordinal
		// lower than the favor's, or whenever the favor itself is in the RETURN stage, whatever
		// the ordinal.
		return ordinal != null && ordinal < favor.tripOrdinal || favor.getStage() == FavorStage.RETURN
	}

	/**
	 * A non-zero quantityDto is used as it is. Without one, an item that was not removed counts as
	 * 1, unless the favor is the CUSTOM subtype or the excluded product line, in which case it
	 * counts as 0.
	 */
	private fun OrderItem.getItemQuantity(favor: Favor): Int? = when {
		quantityDto != null && quantityDto != 0 -> quantityDto
		!hasItemBeenRemoved() &&
				favor.favorTypeDetails?.favorSubType != FavorSubType.CUSTOM &&
				favor.favorTypeDetails?.productLine != ProductLine.HEB_HOME_DELIVERY -> 1

		else -> 0
	}

	/**
	 * With the phase-2 flag off, no sections are built. Otherwise sections are added in a fixed
	 * order: batching, customer, merchant or placeholder, cost, items.
	 */
	private fun buildSections(
		favor: Favor,
		isChecklistEnabled: Boolean,
	): List<DranoTroSection> {
		return when {
			!isFeatureTwoEnabled() -> emptyList()
			else -> mutableListOf<DranoTroSection>().apply {
				if (favor.tripFavorSummaries.isNullOrEmpty().not()) {
					add(buildBatchingSection(favor))
				}
				// The customer section is left out once the favor reaches the RETURN stage.
				if (favor.getStage() != FavorStage.RETURN) add(buildCustomerSection(favor))
				// A favor without a merchant still gets a static section showing the display name,
				// with no rows.
				if (favor.merchant == null) {
					add(
						DranoTroSection(
							items = emptyList(),
							title = literal(favor.getDisplayName().orEmpty()),
							subTitleCollapsed = literal(""),
							subTitleExpanded = literal(""),
							imagePlaceholder = R.drawable.ic_content_flag,
							dranoTroSectionType = DranoTroSectionType.STATIC,
						)
					)
				} else {
					add(buildMerchantSection(favor))
				}
				if (isCostSectionVisible(favor)) add(buildCostSection(favor))

				if (favor.items.isNotEmpty()) {
					add(buildItemsSection(favor, isChecklistEnabled))
				}
			}
		}
	}

	/**
	 * The cost section shows only for non-fleet favors that do not use the marketplace
	 * pickup-and-deliver strategy, and only in the listed stages.
	 */
	private fun isCostSectionVisible(favor: Favor): Boolean =
		favor.typeCode != FavorType.FLEET.ordinal &&
				FavorFileUtils.strategyOf(favor) != DranoTroStrategy.MarketplacePickupAndDeliverStrategy &&
				when (favor.getStage()) {
					FavorStage.PRICE_RIGHT,
					FavorStage.LEAVING_STORE,
					FavorStage.AT_DOOR,
					FavorStage.CANCELLED,
					FavorStage.COMPLETED -> true

					else -> false
				}

	/**
	 * All four flag readers default to false when the flag store has no value.
	 */
	private fun isFeatureOneEnabled(): Boolean = featureFlagManager.getBoolean(
		flag = DranoTroActionButtonsFlag,
		defaultValue = false
	)

	private fun isFeatureTwoEnabled(): Boolean = featureFlagManager.getBoolean(
		flag = DranoTroPhase2Flag,
		defaultValue = false
	)

	private fun isFeatureThreeEnabled(): Boolean = featureFlagManager.getBoolean(
		flag = DranoTroHeaderFlag,
		defaultValue = false
	)

	private fun isRemoveCheckoutIntegratedOrderFlagEnabled(): Boolean = featureFlagManager.getBoolean(
		flag = RemoveCheckoutIntegratedOrdersFlag,
		defaultValue = false
	)

	/**
	 * Blank notes and the literal "NULL" (in any case) both show the no-notes text. The contact
	 * image is used only for single-trip favors, and multi-trip favors rely on the stop-number
	 * placeholder.
	 */
	private fun buildCustomerSection(favor: Favor): DranoTroSection =
		DranoTroSection(
			items = buildInfoItems(favor),
			title = literal(favor.customer.fullName),
			subTitleCollapsed = favor.deliveryAddress.notes.takeIf { !it.isNullOrEmpty() && !it.equals("NULL", ignoreCase = true) }
				?.let { literal(it) } ?: resource(R.string.favor_details_no_notes),
			isCollapsed = !favor.isSectionVisible(DranoTroSectionType.CUSTOMER),
			imageUrl = if (hasMultipleTrips(favor).not()) {
				contactResponse?.contact?.image
			} else {
				null
			},
			imagePlaceholder = getCustomerIcon(favor),
			dranoTroSectionType = DranoTroSectionType.CUSTOMER,
		)

	/**
	 * Rows are added in this order: address with today's hours, notes if present, then a phone row
	 * only when the phone matches the expected pattern.
	 */
	@Suppress("MagicNumber")
	private fun buildMerchantSection(favor: Favor): DranoTroSection {
		val merchant = favor.merchant
		val merchantNotes = merchant?.notes

		val sectionItems = mutableListOf<CollapsableRow>().apply {
			if (merchant != null) {
				add(
					DranoTroAddressSectionItem(
						addressLine1 = literal(merchant.address.orEmpty()),
						addressLine2 = formatHours(merchant)
					)
				)
				if (!merchantNotes.isNullOrEmpty()) {
					add(DranoTroNotesSectionItem(merchantNotes))
				}
				val placeOrderPreferredType = favor.favorTypeDetails?.placeOrderPreferredType
				// The SMS-notification hint is attached to the phone row only when the preferred
				// ordering type is ONLINE.
				val subtext = if (placeOrderPreferredType == FavorPlaceOrderPreferredType.ONLINE) {
					resource(R.string.favor_details_activate_sms_notification)
				} else {
					null
				}
				// return@apply leaves only the apply block. The section is still built, just
				// without the phone row.
				if (merchant.phone.matchesPattern().not()) {
					return@apply
				}
				add(
					DranoTroPhoneSectionItem(
						phoneNumber = merchant.phone.formatPhoneNumber(),
						orderPreference = subtext
					)
				)
			}
		}

		return DranoTroSection(
			items = sectionItems,
			title = literal(favor.getDisplayName().orEmpty()),
			subTitleCollapsed = if (merchant != null && !merchantNotes.isNullOrEmpty() &&
				!merchantNotes.equals("NULL", ignoreCase = true)
			) {
				literal(merchantNotes)
			} else {
				resource(R.string.favor_details_no_notes)
			},
			isCollapsed = !favor.isSectionVisible(DranoTroSectionType.MERCHANT),
			imageUrl = merchant?.displayIconUrl,
			imagePlaceholder = R.drawable.ic_content_flag,
			dranoTroSectionType = DranoTroSectionType.MERCHANT,
		)
	}

	/**
	 * The checklist row comes first when enabled, then the contact-preference row, then one row
	 * per item. volume adds up the positive quantities: quantities 2, 0 and 3 give volume 5, and
	 * the 0 item shows the out-of-stock text.
	 */
	@Suppress("MagicNumber")
	private fun buildItemsSection(favor: Favor, isChecklistEnabled: Boolean): DranoTroSection {
		var volume = 0
		val orderItems = buildList {
			if (isChecklistEnabled) {
				add(
					DranoTroOrderItemsChecklistSectionItem(
						viewAsChecklist = { favorId ->
							onViewAsChecklist(favorId)
						}
					)
				)
			}

			contactPreferenceRow(favor.customerContactPreference?.contactType)
				?.let(::add)

			// map runs eagerly inside buildList, so volume is final before the title below reads
			// it.
			favor.items.map { item ->
				val quantity = item.getItemQuantity(favor)

				val itemQuantityText = when {
					quantity != null && quantity > 0 -> {
						volume += quantity
						literal(quantity.toString())
					}

					else -> {
						resource(R.string.favor_details_item_out_of_stock)
					}
				}

				DranoTroOrderItemsSectionItem(
					quantity = itemQuantityText,
					itemName = literal(item.description),
					orderItemOptionRows = flattenOptions(
						orderItemOptions = item.options,
						hasItemBeenRemoved = item.hasItemBeenRemoved(),
					),
					hasItemBeenRemoved = item.hasItemBeenRemoved(),
					sizeText = item.size?.sizeText,
					instructions = item.instructions,
				)
			}.let { addAll(it) }
		}

		val callForChanges = resource(R.string.favor_details_order_calls_for_changes, favor.customer.fullName)

		return DranoTroSection(
			items = listOf(DranoTroOrderList(orderItems)),
			title = when (volume) {
				// With volume 0, a multi-trip favor takes its title from the item count of the
				// summary at its own trip ordinal. If that count is missing, or there is only one
				// trip, the generic orders title is used.
				0 -> when {
					hasMultipleTrips(favor) -> {
						favor.tripFavorSummaries?.get(favor.tripOrdinal)?.itemCount
							?.let {
								quantity(R.plurals.favor_order_items, it)
							} ?: resource(R.string.favor_details_orders)
					}

					else -> {
						resource(R.string.favor_details_orders)
					}
				}

				else -> {
					quantity(R.plurals.favor_order_items, volume)
				}
			},
			subTitleCollapsed = callForChanges,
			subTitleExpanded = callForChanges,
			isCollapsed = !favor.isSectionVisible(DranoTroSectionType.ITEMS),
			imagePlaceholder = R.drawable.ic_content_list_view,
			dranoTroSectionType = DranoTroSectionType.ITEMS,
		)
	}

	/**
	 * A missing contact preference adds no row. Each known type maps to its own icon and text.
	 */
	private fun contactPreferenceRow(
		contactType: CustomerContactPreference.ContactType?
	): DranoTroOrderItemsSubstitutionSectionItem? = when (contactType) {
		null -> null
		CustomerContactPreference.ContactType.RUNNER_JUDGMENT -> DranoTroOrderItemsSubstitutionSectionItem(
			R.drawable.ic_runner_judgment,
			resource(R.string.favor_details_contact_preference_runner_judgment)
		)

		CustomerContactPreference.ContactType.CALL -> DranoTroOrderItemsSubstitutionSectionItem(
			R.drawable.ic_contact_phone_call,
			resource(R.string.favor_details_contact_preference_call)
		)

		CustomerContactPreference.ContactType.TEXT -> DranoTroOrderItemsSubstitutionSectionItem(
			R.drawable.ic_text_message,
			resource(R.string.favor_details_contact_preference_text)
		)
	}

	/**
	 * Used as the callback of the checklist row, carrying the favor id the row reports.
	 */
	private fun onViewAsChecklist(favorId: String) {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				_events.emit(DranoTroEvent.DisplayOrderItemsChecklist(favorId))
			}
		}
	}

	/**
	 * A section starts expanded only when the favor's strategy lists that section type for this
	 * favor. Callers negate the result to get isCollapsed.
	 */
	private fun Favor.isSectionVisible(dranoTroSectionType: DranoTroSectionType): Boolean {
		return FavorFileUtils.strategyOf(this)
			.sectionsFor(this)
			.contains(dranoTroSectionType)
	}

	/**
	 * The order of checks sets the priority: a completed earlier pickup wins over a pending
	 * pickup, and only when neither applies are the full address and notes shown.
	 */
	private fun buildInfoItems(favor: Favor): List<CollapsableRow> {
		val infoItems = mutableListOf<CollapsableRow>()
		if (favor.isAcceptedOrReturnSummaryPresent()) {
			infoItems += DranoTroAddressSectionItem(
				addressLine1 = resource(R.string.favor_details_status_pickup_complete),
				isHideAddress = true
			)
		} else if (isPickupPending(favor)) {
			infoItems += DranoTroAddressSectionItem(
				addressLine1 = resource(R.string.favor_details_status_pickup_pending),
				isHideAddress = true
			)
		} else {
			addStatusItems(infoItems, favor)
		}
		return infoItems
	}

	/**
	 * True only for the fleet shop-and-deliver strategy while the stage still compares before
	 * LEAVING_STORE.
	 */
	fun isPickupPending(favor: Favor): Boolean =
		FavorFileUtils.strategyOf(favor) == DranoTroStrategy.FleetShopAndDeliverStrategy &&
				favor.getStage() < FavorStage.LEAVING_STORE

	/**
	 * When the address is accessible, returns the restricted-access text. Otherwise returns null,
	 * so the address row gets no such line.
	 */
	private fun toAccessibleUi(isAccessible: Boolean): UiText? =
		if (isAccessible) {
			resource(R.string.favor_details_order_completion_issue_restricted_access)
		} else {
			null
		}

	/**
	 * The title is pluralised by the number of trip summaries, or by 0 when there are none.
	 */
	private fun buildBatchingSection(favor: Favor) = DranoTroSection(
		items = listOf(DranoTroBatchedOrdersItem),
		title = quantity(R.plurals.favor_details_batched_orders,
			favor.tripFavorSummaries?.size ?: 0,
		),
		subTitleCollapsed = literal(""),
		subTitleExpanded = literal(""),
		isCollapsed = !favor.isSectionVisible(DranoTroSectionType.BATCHING),
		imagePlaceholder = R.drawable.ic_content_infinity,
		dranoTroSectionType = DranoTroSectionType.BATCHING
	)

	/**
	 * The receipt total is shown as both subtitles, and this section is always built expanded.
	 */
	private fun buildCostSection(favor: Favor): DranoTroSection {
		val total = literal(CurrencyFormatter.formatCurrency(favor.receipt.getTotal()))
		return DranoTroSection(
			items = emptyList(),
			title = resource(R.string.favor_receipt_title_simple),
			subTitleCollapsed = total,
			subTitleExpanded = total,
			isCollapsed = false,
			imagePlaceholder = R.drawable.ic_content_sale,
			dranoTroSectionType = DranoTroSectionType.COST
		)
	}

	/**
	 * Reached only when apartment is null and buildingNumber is non-null, which keeps building!!
	 * from failing. Adding a floor switches to the fuller resource.
	 */
	private fun buildSingleComplexText(favor: Favor, complexName: String): UiText {
		val building = favor.deliveryAddress.buildingNumber
		val floor = favor.deliveryAddress.floorNumber
		return if (floor != null) {
			resource(R.string.favor_details_status_multi_complex_full_address, complexName, floor, building!!)
		} else {
			resource(R.string.favor_details_status_single_complex_simple_address, complexName, building!!)
		}
	}

	/**
	 * Returns null when there are no hours or no open periods, and the closed text when none of
	 * the periods fall on today according to the device clock. Otherwise the periods are joined
	 * with ", ".
	 */
	private fun formatHours(merchant: Merchant): UiText? {
		val hours = merchant.hoursFlat
		val openPeriods = hours?.openPeriods
		if (hours != null && !openPeriods.isNullOrEmpty()) {
			val dayOfWeek = LocalDateTime.now().dayOfWeek
			val todayPeriods = merchantOpenPeriodUtils.filterOpenOn(openPeriods, dayOfWeek)
			if (todayPeriods.isEmpty()) {
				return resource(R.string.hours_formatter_closed)
			}
			val formattedHours = StringBuilder(HOURS_STRING_BUILDER_CAPACITY)
			val openAllDay = resource(R.string.hours_formatter_open_all_day)
			for (openPeriod in todayPeriods) {
				val hoursFormat = merchantOpenPeriodUtils.formatHoursWithJoiner(openPeriod, R.string.hours_formatter_closing_range)
				// An empty formatted range falls back to the all-day text
				formattedHours.append(if (TextUtils.isEmpty(hoursFormat)) openAllDay else hoursFormat)
				formattedHours.append(", ")
			}
			// Removes the trailing ", " that the loop adds after the last period. This is safe
			// because at least one period was appended.
			formattedHours.setLength(formattedHours.length - 2)
			return literal(formattedHours.toString())
		}
		return null
	}

	/**
	 * Reached only when apartment is non-null, so every apartment!! below holds. Building and
	 * floor then choose among four formats.
	 */
	private fun buildMultiComplexText(favor: Favor, complexName: String): UiText {
		val apartment = favor.deliveryAddress.apartment
		val building = favor.deliveryAddress.buildingNumber
		val floor = favor.deliveryAddress.floorNumber
		return when {
			building != null && floor != null -> {
				resource(R.string.favor_details_status_multi_complex_three_address,
					complexName, floor, building, apartment!!
				)
			}

			building != null -> {
				resource(R.string.favor_details_status_multi_complex_two_address,
					complexName, building, apartment!!
				)
			}

			floor != null -> {
				resource(R.string.favor_details_status_multi_complex_floor_and_unit,
					complexName, floor, apartment!!
				)
			}

			else -> {
				resource(R.string.favor_details_status_multi_complex_unit_or_apartment,
					complexName, apartment!!
				)
			}
		}
	}

	/**
	 * A null warning id emits no dismiss event.
	 */
	fun onDismissBannerDialog(warningId: String?) {
		if (warningId != null) {
			with(CoroutineLauncher) {
				viewModelScope.launchSafely {
					_events.emit(DranoTroEvent.DismissBannerDialog(warningId))
				}
			}
		}
	}

	fun onOpenBrowser() {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				_events.emit(DranoTroEvent.OpenBrowser)
			}
		}
	}

	fun onPreviewFavorReceipt() {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				_events.emit(DranoTroEvent.PreviewFavorReceipt)
			}
		}
	}

	fun onOpenHyperlink(url: String) {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				_events.emit(DranoTroEvent.OpenHyperlink(url))
			}
		}
	}

	/**
	 * A warning shows only if it has a banner. The pickup-and-deliver warning, matched
	 * case-insensitively, is hidden on favors with trip summaries.
	 */
	private fun isWarningVisible(favor: Favor, warning: FavorSummary): Boolean {
		if (warning.banner != null) {
			if (favor.tripFavorSummaries.isNullOrEmpty() ||
				!PICKUP_AND_DELIVER_WARNING.equals(warning.id, ignoreCase = true)
			) {
				return true
			}
		}
		return false
	}

	/**
	 * Collects for the lifetime of viewModelScope and hands every non-null favor to updateFavor.
	 */
	private fun startObserverFavor() {
		with(CoroutineLauncher) {
			viewModelScope.launchSafely {
				currentFavorUpdates.collect { favor ->
					if (favor != null) {
						updateFavor(favor)
					}
				}
			}
		}
	}

	/**
	 * Error emissions are pairs: the first element is compared with the saved "favor_id" and the
	 * second is a flag. A match with a true flag emits the checklist-fallback event and then
	 * rebuilds the screen if a favor is cached.
	 */
	private fun listenToShopExperienceChanges() {
		shopExperienceAvailability.observeErrors()
			.onEach { state ->
				if (state.first == requireNotNull(savedStateHandle.get<Any>("favor_id")) &&
					state.second
				) {
					_events.emit(
						DranoTroEvent.FallbackToCheckList(
							R.string.shop_experience_fallback_title,
							R.string.shop_experience_error_description
						)
					)
					val snapshotFavor = favor() ?: return@onEach
					updateFavor(snapshotFavor)
				}
			}.launchIn(viewModelScope)

		// Rebuilds the screen when the shop state refers to the cached favor's id and reports
		// every item as handled, so the header can reflect checkout.
		shopExperienceAvailability.observeExperienceState()
			.filterNotNull()
			.onEach { shopOrderExperienceState ->
				val snapshotFavor = favor() ?: return@onEach
				val shopOrderStatus = shopOrderExperienceState.shopOrderStatus

				val isShoppedOrder = shopOrderExperienceState.orderId == snapshotFavor.favorId &&
						shopOrderStatus != null && shopOrderStatus.isAllItemsHandled
				if (isShoppedOrder) {
					Logger.infoWithFields(
						"ShopExperienceStateChange",
						"Acme Marketplace S&D order shopped. Update header for checkout state"
					)
					updateFavor(snapshotFavor)
				}
			}.launchIn(viewModelScope)
	}

	/**
	 * Maps section types to analytics tags. Types without a tag, such as COST, map to an empty
	 * string.
	 */
	private fun DranoTroSectionType.sectionTypeToTag(): String {
		return when (this) {
			DranoTroSectionType.BATCHING -> "batching_section"
			DranoTroSectionType.CUSTOMER -> "customer_section"
			DranoTroSectionType.MERCHANT -> "merchant_section"
			DranoTroSectionType.ITEMS -> "items_section"
			else -> ""
		}
	}

	/**
	 * Walks the options depth-first, adding each option before its children into one shared list,
	 * with the level growing by one per nesting step. For example, "Size: Large" is added at level
	 * 1 and its child "Extra: 2 x Cheese" at level 2.
	 */
	private fun flattenOptions(
		orderItemOptions: List<OrderItemOption>?,
		optionLevel: Int = 1,
		hasItemBeenRemoved: Boolean = false,
		flattenedOrderItemOptions: MutableList<OrderItemOptionRow> = mutableListOf()
	): MutableList<OrderItemOptionRow> {
		orderItemOptions?.forEach {
			val formattedGroupName = "${it.optionGroupName}: "
			val quantity = it.quantity
			val optionname = buildString {
				append(formattedGroupName)
				// The "N x " prefix appears only for quantities above 1, so a quantity of 1 or
				// null shows just the group and the name.
				if (quantity != null && quantity > 1) {
					append("$quantity")
					append(" x ")
				}
				append(it.name)
			}
			flattenedOrderItemOptions.add(
				OrderItemOptionRow(
					optionLevel = optionLevel,
					optionDescription = optionname,
					hasItemBeenRemoved = hasItemBeenRemoved
				)
			)

			flattenOptions(
				orderItemOptions = it.options,
				optionLevel = optionLevel + 1,
				hasItemBeenRemoved = hasItemBeenRemoved,
				flattenedOrderItemOptions = flattenedOrderItemOptions
			)
		}

		return flattenedOrderItemOptions
	}

	/**
	 * Mutates the given contact in place. A valid phone adds the call action, an SMS number adds a
	 * message action, and a sendbird entry replaces that message action with in-app chat.
	 */
	fun buildContactModel(favor: Favor?, contact: Contact): FavorCell {
		var callBtn: ImageContent? = null
		var callDetail: OptionAction? = null

		if (contact.phoneNumber.matchesPattern()) {
			callBtn = ImageContent(resId = R.drawable.ic_contact_phone_call)
			callDetail = OptionAction(contact.phoneNumber, "contact_phone")
		}

		var messageBtn: ImageContent? = null
		var messageDetail: OptionAction? = null

		if (!contact.smsNumber.isNullOrEmpty()) {
			messageBtn = ImageContent(resId = R.drawable.ic_announcements_sms)
			messageDetail = OptionAction(contact.smsNumber, "contact_sms")
		}

		if (contact.sendbird != null) {
			messageBtn = ImageContent(resId = R.drawable.ic_announcements_sms)
			messageDetail = OptionAction(actionType = "contact_in_app_chat")
		}

		val hasCustomerName = contact.contactName.isNullOrEmpty().not()
		val displayChevron: Boolean
		val hasMissingLeft: Boolean
		val subTitleTemp: String?

		if (hasCustomerName) {
			messageBtn = ImageContent(resId = R.drawable.ic_chevron)
			contact.title = contact.title
			contact.body = contact.contactName
			callBtn = null
			hasMissingLeft = true
			displayChevron = true
			subTitleTemp = "action-customer-contact"
		} else {
			// Without a name, a multi-trip favor has its body text cleared.
			if (hasMultipleTrips(favor)) {
				contact.title = contact.title
				contact.body = null
			}
			subTitleTemp = null
			hasMissingLeft = false
			displayChevron = false
		}

		val viewRow = LeftOption(
			roundImage = ImageContent(
				url = contact.image,
				placeHolderId = R.drawable.ic_person_outline,
				errorResId = R.drawable.ic_person_outline
			)
		)
		val description = contact.body
		val titleLeft = contact.title
		val rightOption = RightOption(
			trailingOptionAction = messageDetail,
			trailingIcon = messageBtn,
			trailingIconClickable = true,
			leadingOptionAction = callDetail,
			leadingIcon = callBtn,
			leadingIconClickable = true
		)

		// contact.title fills the cell's body slot and contact.body fills its title slot.
		return FavorCell(
			body = titleLeft,
			clickAction = subTitleTemp,
			clickable = displayChevron,
			leftOption = viewRow,
			rightOption = rightOption,
			title = description,
			bodyMaxLines = 4
		)
	}

	/**
	 * Builds a dialog cell with close and phone icons and the given body text. The title falls
	 * back to an empty string when there is no favor.
	 */
	fun buildMessageDialog(
		favor: Favor?,
		imageUrl: String,
		bodyMsg: String
	): FavorCell {
		val buttonNegative = ImageContent(resId = R.drawable.ic_close)
		val buttonPositive = ImageContent(resId = R.drawable.ic_contact_phone)

		val body = ImageContent(
			url = imageUrl,
			placeHolderId = R.drawable.ic_person_outline,
			errorResId = R.drawable.ic_person_outline
		)
		val row = LeftOption(
			roundImage = body
		)
		val textName = favor?.customer?.fullName ?: ""
		val rightOption = RightOption(
			trailingIcon = buttonNegative,
			leadingIcon = buttonPositive
		)

		return FavorCell(
			body = bodyMsg,
			bodyStyle = R.style.DranoTroMessageDialog,
			leftOption = row,
			rightOption = rightOption,
			title = textName
		)
	}

	fun setCurrentFavor(currentFavor: Favor?) {
		this.currentFavor = currentFavor
	}

	fun resetViewState() {
		// Sets Loading whatever the current state is, replacing any success or error.
		_viewState.update { Loading }
	}

	/**
	 * Rewrites the contact's chat URL through the chat manager, and only when a non-empty sendbird
	 * channel URL exists.
	 */
	fun updateContactChatUrl(contactResponse: ContactResponse) {
		val channelUrl = contactResponse.contact?.sendbird?.channelUrl
		if (channelUrl.isNullOrEmpty().not()) {
			val formatUrl = chatManager.getChannelUrl(channelUrl!!)
			contactResponse.contact?.chatChannelUrl = formatUrl
		}
	}

	fun onAction(action: ChatEvent) {
		when (action) {
			is ChatEvent.Call -> callCustomer(action.phone)
			is ChatEvent.Chat -> openChatWithCustomer()
		}
	}

	/**
	 * COST sections send no analytics. A collapsed value of true is logged as "expanding" and
	 * false as "collapsing". No event is sent when there is no cached favor.
	 */
	fun onSectionExpansionChanged(dranoTroSectionType: DranoTroSectionType, collapsed: Boolean) {
		if (dranoTroSectionType == DranoTroSectionType.COST) return
		val expansionState = if (collapsed) "expanding" else "collapsing"
		val snapshotFavor = favor() ?: return
		analyticsTracker(
			PressAnalyticEvent(
				"favor_details",
				"favor_details_drawer_press",
				dranoTroSectionType.sectionTypeToTag(),
				Bundle().apply {
					putString("favor_id", snapshotFavor.favorId)
					putString("favor_stage", snapshotFavor.getStage().name)
					putString("order_type", FavorFileUtils.strategyOf(snapshotFavor).toString())
					putString("favor_details_drawer_expansion_state", expansionState)
				}
			)
		)
	}

	/**
	 * One-off commands for the screen, delivered through events. None are replayed to late
	 * collectors.
	 */
	sealed class DranoTroEvent {
		data object GoToChat : DranoTroEvent()
		data object SendSms : DranoTroEvent()
		data object OpenBrowser : DranoTroEvent()
		data object NoInternetConnection : DranoTroEvent()
		data class CallCustomer(val customerPhoneNumber: String?) : DranoTroEvent()
		data class CallStore(val merchantPhoneNumber: String?) : DranoTroEvent()
		data class DirectionToCustomer(val deliveryAddress: AddressUiData) : DranoTroEvent()
		data class DirectionToStore(val merchant: MerchantUiData) : DranoTroEvent()
		data class OpenHyperlink(val url: String) : DranoTroEvent()
		data object PreviewFavorReceipt : DranoTroEvent()
		data class DismissBannerDialog(val warningId: String) : DranoTroEvent()
		data class DisplayOrderItemsChecklist(val favorId: String) : DranoTroEvent()
		data class FallbackToCheckList(@param:StringRes val titleRes: Int, @param:StringRes val bodyRes: Int) : DranoTroEvent()
	}

	companion object {
		private const val HOURS_STRING_BUILDER_CAPACITY = 32
		/**
		 * Warning id that isWarningVisible matches case-insensitively.
		 */
		private const val PICKUP_AND_DELIVER_WARNING = "favor-runner-pickup-n-deliver-order-placed"
	}
}
