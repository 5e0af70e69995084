/*
 * Holds a MULTIANEWARRAY instruction, its array type descriptor and the count of dimensions to
 * create, and replays it to a MethodVisitor followed by its annotations.
 */
package aries.org.objectweb.asm.tree;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

/**
 * A node that represents a MULTIANEWARRAY instruction.
 */
public class MultiANewArrayInsnNode extends AbstractInsnNode {

	public String desc;
	/**
	 * Number of dimension lengths the instruction pops from the operand stack.
	 */
	public int dims;

	public MultiANewArrayInsnNode(final String desc, final int dims) {
		super(Opcodes.MULTIANEWARRAY);
		this.desc = desc;
		this.dims = dims;
	}

	@Override
	public int getType() {
		return MULTIANEWARRAY_INSN;
	}

	@Override
	public void accept(final MethodVisitor methodVisitor) {
		methodVisitor.visitMultiANewArrayInsn(desc, dims);
		acceptAnnotations(methodVisitor);
	}

	@Override
	public AbstractInsnNode clone(final Map<LabelNode, LabelNode> clonedLabels) {
		// This instruction has no label operands, so the map is not consulted here.
		return new MultiANewArrayInsnNode(desc, dims).cloneAnnotations(this);
	}
}
