package usecase

import java.io.File

/**
 * Uploads a new profile picture for the signed-in runner.
 */
interface UpdateProfileImageUseCase {
    suspend operator fun invoke(imageFile: File): Result<Unit>
}
