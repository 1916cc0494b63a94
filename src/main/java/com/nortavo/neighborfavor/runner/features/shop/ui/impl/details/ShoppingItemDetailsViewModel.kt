/*
 * Drives the screen where a shopper picks one product of an order by scanning or typing barcodes.
 * Scans are sorted three ways: matches for the product, substitutions, or warnings. Scans and
 * substitutions are kept locally until the item is finalized through the order repository. A
 * single `uiState` is built by combining the local scan list, the loaded product details, the
 * substitution mode flag, the in-progress status, local substitutions, contact options and chat
 * data. One-shot navigation and dialog requests go out through `events`. Every scan pauses the
 * barcode scanner, and `updateQuantityStateDisplay` resumes it only while the item is still
 * unshopped and the manual-entry help sheet is not showing.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import timber.log.Timber
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.profile.createAvatar
import app.chat.ChatEvent as ChatBannerAction
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProductUpdateException
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionException
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.addScan
import com.nortavo.neighborfavor.runner.features.shop.data.api.totalIncrement
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingDetailsAnalyticsTracker
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingItemDetailsDestination
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeDetails
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeParser
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeParserException
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.QuantityNeededException
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.SubstitutionsUseCase
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ProductDialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.needsWeightEntry
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.toSubstitutionPreference
import app.contact.ContactChannelSource
import app.flow.FlowHelpers.stateInViewModelDefault
import app.flow.CoroutineLauncher.launchSafely
import feature.flags.FlagStore
import app.shop.items.ProductDetailsScreenMapper
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ActionButtonHolder
import network.ApiResponse
import app.shop2.ShopOrderRepository
import app.shop.ItemStatus
import app.shop.ShopProductDetails
import app.shop.ShopScreenState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

/**
 * Every action runs in `viewModelScope`, so work launched here is cancelled when the view model is
 * cleared.
 */
class ShoppingItemDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val shoppingRepository: ShopOrderRepository,
    internal val itemDetailsStateMapper: ProductDetailsScreenMapper,
    private val shoppingBottomBarEventsDispatcher: ShoppingEventDispatcher,
    private val barcodeScanner: BarcodeScanner,
    internal val shopProductDetailsUseCase: ShopProductDetailsUseCase,
    private val substitutionsUseCase: SubstitutionsUseCase,
    private val parseBarcodeUseCase: BarcodeParser,
    internal val shoppingDetailsAnalyticsTracker: ShoppingDetailsAnalyticsTracker,
    private val featureFlagManager: FlagStore,
    shopCommunicationDataProvider: ContactChannelSource,
    chatDetailsUseCase: ChatDetailsUseCase
) : ViewModel() {
    /**
     * Decoded from the navigation route; its `orderId` and `productId` identify the item in every
     * repository, use-case and analytics call below.
     */
    internal val params = savedStateHandle.toRoute<ShoppingItemDetailsDestination>()
    /**
     * Written by `onManualEntryFocusChanged` and read by `updateQuantityStateDisplay`, where it
     * decides whether the scanner stays paused for the manual-entry help sheet.
     */
    private var isManualEntryFocused = false

    /**
     * Has no replay or buffer, so `emit` waits for current collectors, and an event emitted while
     * nothing collects is dropped.
     */
    internal val _events = MutableSharedFlow<ShopNavigationEvent>()
    val events = _events.asSharedFlow()

    /**
     * Scans of the requested product that have not been saved yet; the list is emptied by reset or
     * by removing the product's own row.
     */
    private val shoppedItems = MutableStateFlow<List<ScanDetails>>(emptyList())
    /**
     * Only its changes matter: `toggleRefresh` flips the boolean, so each call emits a new value
     * and restarts the details load.
     */
    private val refreshStream = MutableStateFlow(false)
    /**
     * Turned on by the Substitute action. While true, any barcode that is not one of the product's
     * UPCs is treated as a substitution instead of raising a warning.
     */
    internal val localSubEnabledStream = MutableStateFlow(false)
    /**
     * Holds the status whose action is running, so the screen can show progress for it; null means
     * nothing is in flight.
     */
    private val loadingStream = MutableStateFlow<ItemStatus?>(null)
    private val localSubstitutions = substitutionsUseCase.substitutions

    /**
     * Built once from the route's customer fields, with the fourth argument negated from
     * `isExpress`. The same value serves as the loading placeholder and as the chat data passed to
     * the mapper.
     */
    internal val chatDetails =
        createAvatar(
            params.customerFirstName,
            params.customerLastName,
            params.customerImageUrl,
            !params.isExpress
        )
    /**
     * Starts as `Loading` and is then fed only by the refresh collector in `init`. Readers use
     * `dataOrNull()`, so they see null until a successful response arrives.
     */
    private val shopProductDetails =
        MutableStateFlow<ApiResponse<ShopProductDetails?>>(ApiResponse.Loading)
    /**
     * Recomputed whenever any of the seven flows emits. A failing contact-options flow yields an
     * empty list instead of ending the combined flow. Until the first combined value, the screen
     * shows `Loading` with the route avatar.
     */
    val uiState: StateFlow<ShopScreenState> =
        combine(
            shoppedItems,
            shopProductDetails,
            localSubEnabledStream,
            loadingStream,
            localSubstitutions,
            shopCommunicationDataProvider.observeContactOptions().catch { emit(emptyList()) },
            chatDetailsUseCase(params, params.isExpress)
        ) { values ->
            // Positions follow the combine order above; the chat flow's value is not read, the
            // avatar built from the route is used instead. Tips are shown when the order has any.
            @Suppress("UNCHECKED_CAST")
            itemDetailsStateMapper.toScreenState(
                values[1] as ApiResponse<ShopProductDetails>, values[4] as Collection<SubstitutionProduct>,
                chatDetails, values[0] as List<ScanDetails>, values[2] as Boolean, values[3] as ItemStatus?,
                values[5] as List<ContactOption>, params.isExpress, params.isHebExpressScannerExperiment,
                isShoppingTipsFlag = true
            )
        }.stateInViewModelDefault(viewModelScope, initialValue = ShopScreenState.Loading(chatDetails, emptyList()))

    init {
        // Reloads the product details whenever a refresh is requested.
        viewModelScope.launchSafely {
            // `refreshStream` starts at false and emits at once, so the details load on creation.
            // `flatMapLatest` drops a still-running load when a toggle asks for a new one.
            refreshStream
                .flatMapLatest { shopProductDetailsUseCase(params.orderId, params.productId) }
                .collect(shopProductDetails)
        }

        viewModelScope.launchSafely {
            // Camera scans take the same path as typed barcodes, with `isManualEntry` set to
            // false.
            barcodeScanner.barcodes.collect { barcode -> onBarcodeScanned(barcode, false) }
        }

        viewModelScope.launchSafely {
            // Every new details response, including loading and failure ones that map to null,
            // re-evaluates whether the scanner should run.
            shopProductDetails
                .map { it.dataOrNull() }
                .collect { updateQuantityStateDisplay(it) }
        }

        viewModelScope.launchSafely {
            // Once substitutions hold at least one entry, any leftover loading state from a
            // substitution scan is cleared.
            localSubstitutions
                .filter { it.isNotEmpty() }
                .collect {
                    loadingStream.emit(null)
                }
        }
    }

    /**
     * Null until product details have loaded; the analytics calls in `onChatBannerInteraction`
     * accept that null.
     */
    private fun resolveContactType() = shopProductDetails.value.dataOrNull()?.shopProductRef?.contactType

    private fun confirmChangesAndClose() {
        viewModelScope.launchSafely {
            // Unsaved work means either local scans or local substitutions, since neither is
            // written to the repository before finalizing.
            val hasChanges = hasAnyItems()
            if (hasChanges) {
                // The dialog's primary action in `onDialogPrimaryAction` closes the screen without
                // saving.
                _events.emit(ProductDialogEvent.UnsavedChangesEvent)
            } else {
                emitCloseEvent()
            }
        }
    }

    internal suspend fun emitCloseEvent() {
        _events.emit(ShopNavigationEvent.Close)
    }

    private fun hasAnyItems(): Boolean = shoppedItems.value.isNotEmpty() || localSubstitutions.value.isNotEmpty()

    internal suspend fun handlePick(
        barcodeDetails: BarcodeDetails,
        isManualEntry: Boolean,
        shopProduct: ShopProduct
    ) {
        // When a weight has to be typed, nothing is recorded yet. The sheet carries the product
        // and the current scan total, and `onQuantityEntered` calls back here with the typed
        // weight.
        if (shopProduct.needsWeightEntry(barcodeDetails.weight, isManualEntry, barcodeDetails.isGS1Barcode)) {
            _events.emit(
                value =
                ShopPickEvent.QuantityEvent.QuantityEntry.QuantityPickEntryEvent(
                    barcodeDetails,
                    isManualEntry,
                    shopProduct,
                    shoppedItems.value.totalIncrement()
                )
            )
        } else {
            shoppedItems.updateAndGet {
                // The increment is the barcode's weight when present, otherwise 1. For example, a
                // plain barcode adds 1f and a barcode carrying weight 0.45 adds 0.45f.
                it.addScan(
                    identifier = barcodeDetails.upc,
                    isManualEntry = isManualEntry,
                    incrementAmount = barcodeDetails.weight?.toFloat() ?: 1f,
                    pickUnit = shopProduct.quantityUnit
                )
            }
            // Weighed pick units never finish on their own. With equal units the scan total must
            // reach the quantity, for example a total of 3 against a quantity of 3. Otherwise only
            // scan-type products finish, counted by the number of scan entries.
            val isPickComplete =
                !QuantityUnit.isWeightUnit(shopProduct.pickUnit) &&
                    if (shopProduct.hasEqualUnits) {
                        shoppedItems.value.totalIncrement() >= shopProduct.quantity
                    } else {
                        shopProduct.isScan && shoppedItems.value.size >= shopProduct.quantity
                    }
            if (!isManualEntry) {
                // Camera scans wait here before the item finishes or the scanner resumes; typed
                // entries skip the wait.
                delay(1.7.seconds)
            }
            // Auto-finishing happens only without pending substitutions, so a mixed pick is always
            // finalized by hand.
            if (localSubstitutions.value.isEmpty() && isPickComplete) {
                onShopActionItemSelected(ItemStatus.Done())
            } else {
                updateQuantityStateDisplay(shopProductDetails.value.dataOrNull())
            }
        }
    }

    internal suspend fun handleSubstitution(
        barcodeDetails: BarcodeDetails,
        isManualEntry: Boolean,
        substitutionProduct: SubstitutionProduct? = null
    ) {
        try {
            // Marks a substitution as in progress; the `finally` block clears it on every outcome.
            loadingStream.emit(ItemStatus.Substitute(isManualEntry = isManualEntry))

            // Both a weight and a product are present only on the call from `onQuantityEntered`,
            // which applies the typed weight to a known substitute instead of looking the barcode
            // up again.
            if (substitutionProduct != null && barcodeDetails.weight != null) {
                substitutionsUseCase.applyScanToSubstitutions(barcodeDetails, isManualEntry, substitutionProduct)
            } else {
                substitutionsUseCase(
                    params.orderId,
                    params.productId,
                    barcodeDetails,
                    isManualEntry
                )
            }
            loadingStream.emit(null)
            if (!isManualEntry) {
                delay(1.7.seconds)
            }

            updateQuantityStateDisplay(shopProductDetails.value.dataOrNull())
        } catch (e: QuantityNeededException) {
            _events.emit(
                value =
                ShopPickEvent.QuantityEvent.QuantityEntry.QuantitySubstitutionEntryEvent(
                    barcodeDetails,
                    isManualEntry,
                    e.substitutionProduct
                )
            )
        } catch (e: SubstitutionException) {
            shoppingDetailsAnalyticsTracker.warningPress(params.orderId, params.productId, ShoppingDetailsAnalyticsTracker.WarningId.ApiError(e.warning.id))
            _events.emit(DialogEvent.WarningEvent(e.warning))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("ShoppingItemDetailsViewModel").e(e)
            // The error dialog keeps the barcode and entry mode, so its primary action can run
            // this method again with the same input.
            _events.emit(ProductDialogEvent.SubstitutionLoadingErrorEvent(barcodeDetails, isManualEntry))
        } finally {
            loadingStream.emit(null)
        }
    }

    internal fun updateQuantityStateDisplay(shopProductDetails: ShopProductDetails?) {
        // The scanner stays paused while the manual field has focus and the current screen state
        // allows its help overlay. Before data loads, that check is false.
        val isManualEntrySheetVisible =
            isManualEntryFocused &&
                (uiState.value as? ShopScreenState.Data)?.scanOverlay?.canShowHelpForManualEntry == true
        // Null or unloaded details count as closed, so the scanner is only paused.
        val isShopNotClosed = shopProductDetails?.shopProductRef?.status == ShoppingStatus.NOT_SHOPPED

        if (isShopNotClosed && !isManualEntrySheetVisible) {
            // Pausing before resuming restarts the scanner even if it was already running.
            barcodeScanner.pause()
            barcodeScanner.resume()
        } else {
            barcodeScanner.pause()
        }
    }

    internal fun onBarcodeScanned(
        barcode: String,
        isManualEntry: Boolean
    ) {
        viewModelScope.launchSafely {
            val shopProduct =
                shopProductDetails.value.dataOrNull()?.shopProduct
                    ?: return@launchSafely
            // Paused before parsing so no further scan arrives while this one is handled; the
            // branches below or a dialog result resume it through `updateQuantityStateDisplay`.
            barcodeScanner.pause()
            val barcodeDetails =
                try {
                    parseBarcodeUseCase.parseDetails(barcode)
                } catch (e: BarcodeParserException) {
                    Timber.tag("ShoppingItemDetailsViewModel").e(e)
                    _events.emit(ProductDialogEvent.InvalidBarcodeEvent)
                    return@launchSafely
                }
            when {
                // Branch order matters: a match with the product's own UPCs wins even in
                // substitution mode, and warnings appear only when substitution mode is off.
                shopProduct.upcs.contains(barcodeDetails.upc) -> handlePick(barcodeDetails, isManualEntry, shopProduct)
                localSubEnabledStream.value -> handleSubstitution(barcodeDetails, isManualEntry)
                // Any contact type other than NONE offers a warning whose primary action
                // substitutes anyway, and whose secondary action is logged as a cancel.
                shopProduct.contactType != ContactType.NONE -> {
                    shoppingDetailsAnalyticsTracker.warningPress(params.orderId, params.productId, ShoppingDetailsAnalyticsTracker.WarningId.ItemMatchError)
                    _events.emit(
                        ProductDialogEvent.SubstitutionWarningEvent(barcodeDetails, isManualEntry)
                    )
                }
                else -> {
                    shoppingDetailsAnalyticsTracker.warningPress(params.orderId, params.productId, ShoppingDetailsAnalyticsTracker.WarningId.NoSubsAllowed)
                    _events.emit(ProductDialogEvent.NoSubstitutionsAllowedEvent)
                }
            }
        }
    }

    fun onManualEntryFocusChanged(focused: Boolean) {
        isManualEntryFocused = focused
        updateQuantityStateDisplay(shopProductDetails.value.dataOrNull())
    }

    fun onMenuItemSelected(menuItem: MenuItem) {
        // Maps the tapped menu entry to both the navigation event and its analytics type, so
        // tracking and navigation stay paired.
        val (event, analyticsType) = ShopMenuItems.toKebabMenuEvent(menuItem, params)
        shoppingDetailsAnalyticsTracker.kebabMenuItemPress(analyticsType, params.orderId, params.productId)
        viewModelScope.launchSafely {
            _events.emit(event)
        }
    }

    fun onShopActionItemSelected(shopActionItem: ItemStatus) =
        viewModelScope.launchSafely {
            // Publishes the chosen status as loading before the action runs; the `finally` block
            // resets it to null even after an error.
            loadingStream.emit(shopActionItem)
            try {
                when (shopActionItem) {
                    is ItemStatus.OutOfStock ->
                        setProductShorted()

                    is ItemStatus.Done ->
                        setProductShopped()

                    is ItemStatus.Incomplete ->
                        setProductPartial()

                    is ItemStatus.Substitute -> {
                        shoppingDetailsAnalyticsTracker.substitutePress(params.orderId, params.productId)
                        // Substitute makes no repository call; it only switches later unmatched
                        // scans into substitution handling.
                        localSubEnabledStream.emit(true)
                    }

                    is ItemStatus.Reset -> {
                        resetProduct()
                    }
                }
            } catch (e: ShopProductUpdateException) {
                shoppingDetailsAnalyticsTracker.warningPress(params.orderId, params.productId, ShoppingDetailsAnalyticsTracker.WarningId.ApiError(e.warning.id))
                _events.emit(DialogEvent.WarningEvent(e.warning))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The error event keeps the chosen status, so the dialog's primary action retries
                // the same action.
                _events.emit(ProductDialogEvent.ProductUpdateErrorEvent(shopActionItem))
            } finally {
                loadingStream.emit(null)
            }
        }

    private suspend fun setProductShopped() {
        val event = ShoppingDetailsAnalyticsTracker.FinalizeShopElement.DONE
        shoppingDetailsAnalyticsTracker.finalizeShopItemPress(params.orderId, params.productId, event)

        // Substitutions are sent only when there are some; otherwise null is passed with the
        // scans.
        if (localSubstitutions.value.isNotEmpty()) {
            shoppingRepository.updateProduct(
                params.orderId,
                params.productId,
                shoppedItems.value,
                localSubstitutions.value
            )
        } else {
            shoppingRepository.updateProduct(
                params.orderId,
                params.productId,
                shoppedItems.value,
                null
            )
        }

        emitCloseEvent()
    }

    private suspend fun setProductPartial() {
        val event = ShoppingDetailsAnalyticsTracker.FinalizeShopElement.INCOMPLETE
        shoppingDetailsAnalyticsTracker.finalizeShopItemPress(params.orderId, params.productId, event)

        // A partial pick saves only the scanned items; local substitutions are not sent on this
        // path.
        shoppingRepository.recordScans(
            params.orderId,
            params.productId,
            shoppedItems.value
        )
        emitCloseEvent()
    }

    private suspend fun resetProduct() {
        shoppingDetailsAnalyticsTracker.resetItemPress(params.orderId, params.productId)
        // Local scans, the substitution flag and substitutions are cleared before the repository
        // call. If that call throws, the local state is already reset and the error dialog offers
        // a retry.
        shoppedItems.value = emptyList()
        localSubEnabledStream.value = false
        substitutionsUseCase.clear()
        shoppingRepository.unShoppedItem(params.orderId, params.productId, false)
    }

    private suspend fun setProductShorted() {
        val event = ShoppingDetailsAnalyticsTracker.FinalizeShopElement.OUT_OF_STOCK
        shoppingDetailsAnalyticsTracker.finalizeShopItemPress(params.orderId, params.productId, event)

        // Shorting sends no scans or substitutions, only the order and product IDs.
        shoppingRepository.shortItem(
            params.orderId,
            params.productId,
            false
        )

        emitCloseEvent()
    }

    fun onFooterAction(action: ActionButtonHolder) {
        val isItemStatusAction = action is ActionButtonHolder.Action
    }

    fun onScannedItemRemoved(itemId: String) {
        viewModelScope.launchSafely {
            val shopProduct = shopProductDetails.value.dataOrNull()?.shopProduct ?: return@launchSafely
            // An ID equal to the product's own ID clears all of its scans at once; any other ID is
            // handed to the substitutions use case.
            if (itemId == shopProduct.id) {
                shoppedItems.updateAndGet { emptyList() }
            } else {
                substitutionsUseCase.removeSubstitution(itemId)
            }
        }
    }

    fun onManualBarcodeEntered(barcode: String) {
        shoppingDetailsAnalyticsTracker.manualSearchPress(params.orderId, params.productId)
        // Typed codes follow the scan path, except that they skip the post-scan delays.
        onBarcodeScanned(barcode, true)
    }

    fun onBottomSheetDismiss(event: ShopPickEvent.QuantityEvent) {
        Timber.i("onBottomSheetDismiss: $event")
        // Closing a quantity sheet without an answer re-evaluates the scanner, which stays paused
        // since the scan that opened the sheet.
        updateQuantityStateDisplay(shopProductDetails.value.dataOrNull())
    }

    fun onChatBannerAction(chatBannerAction: ChatBannerAction) {
        shoppingBottomBarEventsDispatcher.onCustomerContact(chatBannerAction)
    }

    fun onDialogAction(
        event: DialogEvent,
        actionType: DialogEvent.DialogActionType
    ) = when (actionType) {
        // Any other action type does nothing.
        DialogEvent.DialogActionType.PRIMARY -> onDialogPrimaryAction(event)
        DialogEvent.DialogActionType.SECONDARY -> onDialogSecondaryAction(event)
        else -> Unit
    }

    fun onDialogPrimaryAction(event: DialogEvent) {
        // Dialogs not listed here just re-evaluate the scanner, which was left paused by the scan
        // that raised them.
        viewModelScope.launchSafely {
            when (event) {
                is ProductDialogEvent.UnsavedChangesEvent -> emitCloseEvent()
                is ProductDialogEvent.SubstitutionWarningEvent -> handleSubstitution(event.barcodeDetails, event.isManualEntry)
                is ProductDialogEvent.SubstitutionLoadingErrorEvent -> handleSubstitution(event.barcodeDetails, event.isManualEntry)
                is ProductDialogEvent.ProductUpdateErrorEvent -> onShopActionItemSelected(event.shopActionItem)
                else -> updateQuantityStateDisplay(shopProductDetails.value.dataOrNull())
            }
        }
    }

    fun onDialogSecondaryAction(event: DialogEvent) {
        if (event is ProductDialogEvent.SubstitutionWarningEvent) {
            shoppingDetailsAnalyticsTracker.cancelSubstitutionPress(params.orderId, params.productId)
        }
        // Secondary actions only log a cancel for substitution warnings, then re-evaluate the
        // scanner.
        updateQuantityStateDisplay(shopProductDetails.value.dataOrNull())
    }

    fun onChatBannerInteraction(action: ChatBannerAction) {
        // The action is forwarded first, then logged with the contact type, which is null if
        // details have not loaded.
        onChatBannerAction(action)
        when (action) {
            is ChatBannerAction.Call -> { shoppingDetailsAnalyticsTracker.callCustomerPress(params.orderId, params.productId, resolveContactType().toSubstitutionPreference()) }
            is ChatBannerAction.Chat -> { shoppingDetailsAnalyticsTracker.chatCustomerPress(params.orderId, params.productId, resolveContactType().toSubstitutionPreference()) }
            else -> {}
        }
    }

    /**
     * Close and Done share the unsaved-changes check, so neither saves anything by itself.
     */
    fun onCloseRequested() = confirmChangesAndClose()

    fun onDoneClicked() = confirmChangesAndClose()

    fun onHelpClicked() {
        shoppingDetailsAnalyticsTracker.shoppingOrderNotesPress(params.orderId, params.productId)
    }

    fun onScanLabelClicked() {
        shoppingDetailsAnalyticsTracker.scannerLabelPress(params.orderId, params.productId)
        viewModelScope.launchSafely {
            // Emitted from a coroutine because `emit` suspends until collectors receive it.
            _events.emit(ShopPickEvent.QuantityEvent.ScaleInstructionsBottomSheet)
        }
    }

    /** Opens the shopping tips for this item. */
    fun onShoppingTipsClicked() {
        viewModelScope.launchSafely { _events.emit(ShopNavigationEvent.ShoppingTips) }
    }

    fun onDetailsFooterShown() {
        shoppingDetailsAnalyticsTracker.itemLocationPress(params.orderId, params.productId)
    }

    fun onInfoExpandChanged(isExpandLocations: Boolean) {
        if (isExpandLocations) shoppingDetailsAnalyticsTracker.kebabMenuPress(params.orderId, params.productId)
    }

    fun onQuantityEntered(
        enteredQuantity: String,
        bottomSheetEvent: ShopPickEvent.QuantityEvent
    ) = viewModelScope.launchSafely {
        // Text that is not a number is ignored. For example, "2.5" becomes the weight 2.5f on a
        // copy of the original barcode details.
        val quantity = enteredQuantity.toFloatOrNull() ?: return@launchSafely
        when (bottomSheetEvent) {
            is ShopPickEvent.QuantityEvent.QuantityEntry.QuantityPickEntryEvent ->
                handlePick(
                    bottomSheetEvent.barcodeDetails.copy(weight = quantity),
                    bottomSheetEvent.isManualEntry,
                    bottomSheetEvent.shopProduct
                )

            is ShopPickEvent.QuantityEvent.QuantityEntry.QuantitySubstitutionEntryEvent ->
                handleSubstitution(
                    bottomSheetEvent.barcodeDetails.copy(weight = quantity),
                    bottomSheetEvent.isManualEntry,
                    bottomSheetEvent.substitutionProduct
                )

            else -> Unit
        }
    }

    fun toggleRefresh() {
        // Each call flips the flag, so even two calls in a row both count as changes and each
        // restarts the load.
        refreshStream.getAndUpdate { !it }
    }

    fun onSummaryExpandChanged(isSummaryExpanded: Boolean) {
        if (isSummaryExpanded) shoppingDetailsAnalyticsTracker.itemNotesPress(params.orderId, params.productId)
    }

    /**
     * Gives the UI the scanner's capture context, so the camera view attaches to the same scanner
     * that this class pauses and resumes.
     */
    fun getBarcodeScanner() = barcodeScanner.dataCaptureContext
}
