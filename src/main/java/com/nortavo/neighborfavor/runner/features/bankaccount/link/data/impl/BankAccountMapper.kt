/*
 * Converts bank-account DTOs into BankAccountOnFile domain objects. The single-account mapper
 * copies each field across and parses the date of birth, and the container and list mappers
 * delegate to it.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl

import bank.BankAccountOnFile

import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto.BankAccountContainerDto
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto.BankAccountOnFileDto
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto.BankAccountsOnFileDto

import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun BankAccountContainerDto.toBankAccount(): BankAccountOnFile = bankAccount.toBankAccount()

/**
 * dob must be an ISO local date string (yyyy-MM-dd). Any other format throws
 * DateTimeParseException, which propagates to the caller.
 */
fun BankAccountOnFileDto.toBankAccount(): BankAccountOnFile =
    BankAccountOnFile(
        id = id,
        type = type,
        customerId = customerId,
        bankName = bankName,
        bankType = bankType,
        bankLastFour = bankLastFour,
        streetAddress = streetAddress,
        postalCode = postalCode,
        ssnLastFour = ssnLastFour,
        dob = DateTimeFormatter.ISO_LOCAL_DATE.parse(dob, LocalDate::from),
        legalFirstName = legalFirstName,
        legalLastName = legalLastName)

/**
 * A null bankAccounts list maps to an empty list, so callers never receive null.
 */
fun BankAccountsOnFileDto.toBankAccounts(): List<BankAccountOnFile> =
    bankAccounts
        ?.map { it.toBankAccount() }
        .orEmpty()
